package com.torrerio.ui;

/**
 * Stand-in for the maker's map control (stubs/): an empty class. MapLayoutControl's Cursors find
 * their image files beside this class.
 */
public class MapControl {
}

package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): an object that holds engine resources until
 * disposed.
 */
public interface IDisposable {
	void dispose();
}

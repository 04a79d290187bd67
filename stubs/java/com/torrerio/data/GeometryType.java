package com.torrerio.data;

/**
 * Stand-in for the maker's data module (stubs/): the kinds of geometry.
 */
public class GeometryType extends Enum {
	public static final GeometryType GEOPOINT = new GeometryType(1, 1);
	public static final GeometryType GEOLINE = new GeometryType(3, 3);
	public static final GeometryType GEOREGION = new GeometryType(5, 5);
	public static final GeometryType GEOTEXT = new GeometryType(7, 7);
	public static final GeometryType GEOCOMPOUND = new GeometryType(1000, 1000);
	public static final GeometryType GEOMAP = new GeometryType(2001, 2001);
	public static final GeometryType GEOMAPSCALE = new GeometryType(2005, 2005);
	public static final GeometryType GEONORTHARROW = new GeometryType(2008, 2008);
	public static final GeometryType GEOLEGEND = new GeometryType(2011, 2011);

	private GeometryType(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

/*
 * Image output types as Enum constants, with the same number as Java value and UGC value for all
 * six; the static block creates them when the class initializes, and the public constructor allows
 * further instances.
 */
package com.torrerio.layout;

import com.torrerio.data.Enum;

class InternalImageType extends Enum
{
    //图片保存的类型
	public static final InternalImageType BMP;
	public static final InternalImageType JPG;
	public static final InternalImageType PNG;
	public static final InternalImageType EPS;
	public static final InternalImageType EMF;
	public static final InternalImageType GIF;
	
    static
    {
        BMP = new InternalImageType(121, 121);
        JPG = new InternalImageType(122, 122);
        PNG = new InternalImageType(123, 123);
        EPS = new InternalImageType(32, 32);
        EMF = new InternalImageType(34, 34);
        GIF = new InternalImageType(124, 124);
    }
    
    public InternalImageType(int value, int ugcValue)
    {
        super(value, ugcValue);
    }
}

package com.torrerio.layout;

/**
 * <p>
 * 枚举输出的图片格式。
 * 共有 4 种图片格式，详见 {@link #TIFF TIFF} 、 {@link #BMP BMP} 、 {@link #JPG JPG} 、 {@link #PNG PNG}。
 * </p>
 *
 */
public class PrintFileType extends com.torrerio.data.Enum{
	 /**
	  * Values are not consecutive: TIFF is 103 and BMP, JPG, PNG are 121 to 123. The ordinal
	  * repeats the value, so it is not the declaration position.
	  */
	 public static final PrintFileType PNG = new PrintFileType(123, 123);
	 public static final PrintFileType JPG = new PrintFileType(122, 122);
	 public static final PrintFileType BMP = new PrintFileType(121, 121);
	 public static final PrintFileType TIFF = new PrintFileType(103, 103);
	 
	 private PrintFileType(int value, int ordinal) {
			super(value, ordinal);
		}
}

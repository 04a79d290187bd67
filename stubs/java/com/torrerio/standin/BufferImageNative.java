package com.torrerio.standin;

import java.awt.image.BufferedImage;

/**
 * Part of the stand-in engine (stubs/): what com.torrerio.layout.BufferImageNative's natives do:
 * an ARGB image of the buffer's size, which the engine draws into and the Java side copies out.
 */
public final class BufferImageNative {
	private BufferImageNative() {
	}

	/** A buffer; it holds no image while its width or height is not positive. */
	public static final class Buffer {
		public BufferedImage image;

		void resize(int width, int height) {
			image = width > 0 && height > 0 ? new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB) : null;
		}
	}

	public static Buffer of(long handle) {
		return Handles.get(handle, Buffer.class);
	}

	public static long jni_New(int width, int height) {
		Buffer buffer = new Buffer();
		buffer.resize(width, height);
		return Handles.put(buffer);
	}

	public static void jni_Delete(long lIB) {
		Handles.remove(lIB);
	}

	public static void jni_Resize(long lIB, int width, int height) {
		of(lIB).resize(width, height);
	}

	/** Copies the pixels, row after row, into the array (ARGB). */
	public static void jni_GetImage(long lIB, int[] pixels) {
		BufferedImage image = of(lIB).image;
		if (image != null) {
			image.getRGB(0, 0, image.getWidth(), image.getHeight(), pixels, 0, image.getWidth());
		}
	}
}

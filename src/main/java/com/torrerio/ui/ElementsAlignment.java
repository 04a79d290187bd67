package com.torrerio.ui;

import com.torrerio.data.Enum;

/**
 * <p>How MapLayoutControl.align arranges the selected elements.</p>
 */
public class ElementsAlignment extends Enum {
	/** Left edges on the leftmost one. */
	public static final ElementsAlignment LEFT = new ElementsAlignment(0, 0);
	/** Right edges on the rightmost one. */
	public static final ElementsAlignment RIGHT = new ElementsAlignment(1, 1);
	/** Top edges on the topmost one. */
	public static final ElementsAlignment TOP = new ElementsAlignment(2, 2);
	/** Bottom edges on the lowest one. */
	public static final ElementsAlignment BOTTOM = new ElementsAlignment(3, 3);
	/** Horizontal centres on one vertical line, the centre of the selection's bounds. */
	public static final ElementsAlignment HORIZONTALCENTER = new ElementsAlignment(4, 4);
	/** Vertical centres on one horizontal line, the centre of the selection's bounds. */
	public static final ElementsAlignment VERTICALCENTER = new ElementsAlignment(5, 5);
	/** Equal gaps from left to right between the outermost ones. */
	public static final ElementsAlignment HORIZONTALEQUALSPACING = new ElementsAlignment(10, 10);
	/** Equal gaps from bottom to top between the outermost ones. */
	public static final ElementsAlignment VERTICALEQUALSPACING = new ElementsAlignment(11, 11);

	private ElementsAlignment(int value, int ugcValue) {
		super(value, ugcValue);
	}
}

/*
 * Two fixed instances exist, horizontal and vertical. Each has the same plain value and native
 * value, 0 and 1, and the private constructor allows no others.
 */
package com.torrerio.layout;

/**
 * 标尺线类型，用于标识是横向标尺线还是竖向标尺线。
 */
public class RulerLineType extends com.torrerio.data.Enum {

    /**
     * 横向
     */
    public static final RulerLineType HORIZONTAL = new RulerLineType(0, 0);

    /**
     * 竖向
     */
    public static final RulerLineType VERTICAL = new RulerLineType(1, 1);

    private RulerLineType(int value, int ugcValue) {
        super(value, ugcValue);
    }

}

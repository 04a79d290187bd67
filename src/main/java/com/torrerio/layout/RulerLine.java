/*
 * Wraps one ruler line that lives in native memory behind a long handle, and forwards type and
 * position reads and writes to RulerLineNative. Public constructors create or clone a native line
 * and pass true to setHandle; the package-private constructor wraps a handle it is given and
 * passes false. Each accessor throws IllegalStateException once the handle is zero. The handle
 * becomes zero after dispose, or after clearHandle, which RulerLines calls when it drops a line.
 */
package com.torrerio.layout;

import com.torrerio.data.InternalHandleDisposable;

/**
 * 标尺线类，表示标尺线对象。
 */
public class RulerLine extends InternalHandleDisposable {

    /**
     * 构造一个新的标尺线对象，位置为0，类型为RulerLineType.HORIZONTAL。
     */
    public RulerLine() {
        this(0,RulerLineType.HORIZONTAL);
    }

    /**
     * 构造一个标尺线对象的副本，即克隆指定的标尺线。
     *
     * @param rulerLine 标尺线对象
     */
    public RulerLine(RulerLine rulerLine) {
        // A zero handle means the source was disposed or detached, so there is nothing to clone.
        if (rulerLine.getHandle() == 0) {
            String message = InternalResource.loadString( "rulerLine", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        super.setHandle(RulerLineNative.jni_Clone(rulerLine.getHandle()), true);
        // This runs after the clone so that the source object is still referenced until the native
        // call that uses its handle has returned.
        InternalHandleDisposable.makeSureNativeObjectLive(rulerLine);
    }

    /**
     * 构造一个指定位置和类型的标尺线对象。
     *
     * @param position 标尺线对象的位置，既子版面上标尺线的位置，单位：毫米。
     * @param type 标尺线对象的类型。
     */
    public RulerLine(double position,RulerLineType type) {
        // The enum is sent as its native value, which is 0 for HORIZONTAL and 1 for VERTICAL.
        super.setHandle(RulerLineNative.jni_New(position, InternalEnum.getUGCValue(type)), true);
    }

    /**
     * RulerLines uses this to wrap handles returned by the layout's native calls. The flag is
     * false here, where the public constructors pass true.
     */
    RulerLine(long handle){
        super.setHandle(handle,false);
    }

    /**
     * 获取标尺线的类型，即获取此标尺线是横向标尺线或竖向标尺线。
     *
     * @return 返回标尺线的类型。
     */
    public RulerLineType getType() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getType()", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        int type = RulerLineNative.jni_GetType(getHandle());
        // The native int is mapped back to one of the two shared RulerLineType instances.
        return (RulerLineType) InternalEnum.parseUGCValue(RulerLineType.class, type);
    }

    /**
     * 设置标尺线的类型。
     *
     * @param rulerLineType 标尺线对象的类型。
     */
    public void setType(RulerLineType rulerLineType) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setType(RulerLineType rulerLineType)", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        RulerLineNative.jni_SetType(getHandle(), InternalEnum.getUGCValue(rulerLineType));
    }

    /**
     * 获取标尺线对象的位置，既子版面上标尺线的位置，单位：毫米。
     *
     * @return 返回标尺线的位置。
     */
    public double getPosition() {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("getPosition()", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        return RulerLineNative.jni_GetPosition(getHandle());
    }

    /**
     * 设置标尺线对象的位置。
     *
     * @param position 标尺线的位置，单位：毫米。
     */
    public void setPosition(double position) {
        if (getHandle() == 0) {
            String message = InternalResource.loadString("setPosition(double value)", "Handle_ObjectHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        RulerLineNative.jni_SetPosition(getHandle(),position);
    }

    /**
     * This zeroes the handle without deleting the native line, so every later accessor throws.
     */
    @Override
    protected void clearHandle() {
        super.setHandle(0);
    }

    /**
     * 释放标尺线对象所占用的资源。
     * <p>
     * 如果 RulerLine 对象不再使用，需要调用此方法释放其所占用的资源。
     * <br><strong>注意：调用此方法释放对象占用的资源后，不能再使用此对象。</strong>
     */
    public void dispose() {
        // Wrappers whose disposable flag is off are refused here.
        if (!getIsDisposable()) {
            String message = InternalResource.loadString("dispose()", "Handle_UndisposableObject", "layout_resources");
            throw new UnsupportedOperationException(message);
        }
        // A zero handle skips the native delete, so a second dispose does nothing.
        if (getHandle() != 0) {
            RulerLineNative.jni_Delete(getHandle());
            super.setHandle(0);
            this.clearHandle();
        }
    }
}

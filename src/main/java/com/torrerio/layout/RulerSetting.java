/*
 * Reads and sets whether the layout's ruler is shown, through MapLayoutNative calls made with the
 * layout's handle. It holds no state except its reference to the layout.
 */
package com.torrerio.layout;

/**
 * 标尺设置类，标尺相关参数设置。
 */
public class RulerSetting {

    private MapLayout layout;

    RulerSetting(MapLayout layout){
        this.layout = layout;
    }

    /**
     * 返回标尺是否可见。
     *
     * @return 标尺是否可见。
     */
    public boolean isRulerVisible() {
        // A null layout is tolerated: the getter returns false and the setter does nothing. Only a
        // layout whose handle is zero throws.
        if (this.layout != null) {
            if (InternalHandle.getHandle(this.layout) == 0) {
                String message = InternalResource.loadString("isRulerVisible()", "Global_OwnerHasBeenDisposed", "layout_resources");
                throw new IllegalStateException(message);
            }
            return MapLayoutNative.jni_isRulerVisible(InternalHandle.getHandle(this.layout));
        }
        return false;
    }

    /**
     * 设置标尺是否可见。
     *
     * @param value 标尺是否可见。
     */
    public void setRulerVisible(boolean value) {
        // The setter uses the same null and zero-handle rules as the getter.
        if (this.layout != null) {
            if (InternalHandle.getHandle(this.layout) == 0) {
                String message = InternalResource.loadString("isRulerVisible()", "Global_OwnerHasBeenDisposed", "layout_resources");
                throw new IllegalStateException(message);
            }
            MapLayoutNative.jni_setRulerVisible(InternalHandle.getHandle(this.layout),value);
        }
    }
}

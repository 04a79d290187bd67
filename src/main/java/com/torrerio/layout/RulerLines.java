/*
 * Keeps a Java list of RulerLine wrappers that mirrors the ruler lines a MapLayout stores
 * natively, reached through the layout's handle. The constructor fills the list through reset,
 * which asks native code for the count and then the handles. After that, add, remove and
 * removeRange call native code first and change the list only when it reports success, and clear
 * always empties the list after its native call. This keeps position i in the list matched to
 * native index i. clearHandle detaches the wrappers and the layout when the owner goes away.
 */
package com.torrerio.layout;

import java.util.ArrayList;

/**
 * RulerLines类，表示标尺线的集合。
 */
public class RulerLines {

    /**
     * This becomes null in clearHandle, and every owner check then throws.
     */
    private MapLayout layout;
    /**
     * The list holds the same lines in the same order as the native side. remove and removeRange
     * depend on this because they pass the same index to both.
     */
    private ArrayList<RulerLine> rulerLines;

    RulerLines(MapLayout layout) {
        this.layout = layout;
        this.rulerLines = new ArrayList<RulerLine>();
        // reset appends, and the list is empty here, so it ends with exactly the native count.
        reset();
    }

    /**
     * 返回标尺中的标尺线的数量。
     *
     * @return 返回标尺中的标尺线的数量。
     */
    public int getCount() {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("getCount()", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        return this.rulerLines.size();
    }

    /**
     * 返回标尺指定索引处的标尺线对象。
     *
     * @param index 索引值。
     * @return 返回标尺指定索引处的标尺线对象。
     */
    public RulerLine get(int index) {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("get(int index)", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        // The bound comes from the list size. On an empty collection even index 0 is rejected.
        if (index < 0 || index >= getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        // The cached wrapper itself is returned, not a copy like toArray gives, and its handle
        // goes to zero if the line is later removed.
        return this.rulerLines.get(index);
    }
    /**
     * 获取标尺线是否可见。
     *
     * @return 返回标尺线是否可见。
     */
    public boolean isVisible() {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("isVisible()", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        // Visibility is read from the layout handle and uses no list state.
        return RulerLinesNative.jni_IsVisible(InternalHandle.getHandle(this.layout));
    }

    /**
     * 设置标尺线是否可见。
     *
     * @param value 设置标尺线的可见性。
     */
    public void setVisible(boolean value) {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("setVisible(boolean value)", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        RulerLinesNative.jni_SetVisible(InternalHandle.getHandle(this.layout), value);
    }
    /**
     * 添加一个标尺线。
     *
     * @param rulerLine 要添加到标尺中的标尺线对象。
     * @return 返回添加的标尺线的索引值，添加失败时返回-1。
     */
    public int add(RulerLine rulerLine) {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("add(RulerLine rulerLine)", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        if (rulerLine == null) {
            String message = InternalResource.loadString("rulerLine", "Global_ArgumentNull", "layout_resources");
            throw new NullPointerException(message);
        }
        // A zero handle marks a disposed argument. That differs from a null reference, which was
        // rejected above.
        long handle = InternalHandle.getHandle(rulerLine);
        if (handle == 0) {
            String message = InternalResource.loadString("rulerLine", "Global_ArgumentObjectHasBeenDisposed", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        int index = -1;
        // The list stores a new wrapper around the handle native code returns, not the caller's
        // object. A zero return leaves the list unchanged and yields -1.
        long rulerLineHandle = RulerLinesNative.jni_Add(InternalHandle.getHandle(this.layout), handle);
        if (rulerLineHandle != 0) {
            this.rulerLines.add(new RulerLine(rulerLineHandle));
            // For example, with 3 lines already present the size becomes 4 and the method returns
            // 3.
            index = this.rulerLines.size() - 1;
        }
        return index;
    }

    /**
     * 添加一组标尺线对象。
     *
     * @param rulerLines 要添加到的标尺线数组。
     * @return 返回被添加的标尺线的数量。
     */
    public int addRange(RulerLine[] rulerLines) {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("addRange(RulerLine[] rulerLines)", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        int count = 0;
        // A null array throws on length. A null element makes add throw and ends the loop, and the
        // lines added before it stay added.
        for (int i = 0; i < rulerLines.length; i++) {
            if (this.add(rulerLines[i]) != -1) {
                count++;
            }
        }
        // add() calls that returned -1 are not counted.
        return count;
    }

    /**
     * 删除标尺中指定索引位置的标尺线。
     *
     * @param index 要删除的标尺线的索引值。
     * @return 返回删除成功或失败。
     */
    public boolean remove(int index) {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("remove(int index)", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        if (index < 0 || index >= this.getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        // The list entry is removed only when native code reports success. A false result leaves
        // both sides unchanged, so indexes stay aligned.
        boolean success = RulerLinesNative.jni_Remove(InternalHandle.getHandle(this.layout), index);
        if (success) {
            RulerLine rulerLine = this.rulerLines.remove(index);
            // Zeroing the wrapper makes anyone still holding it from get receive
            // IllegalStateException.
            rulerLine.clearHandle();
        }
        return success;
    }

    /**
     * 删除标尺中的指定索引位置处的一组标尺线。
     *
     * @param index 删除标尺线的起始索引值。
     * @param count 要删除的对象的数量。
     * @return 返回参数中指定的删除数量。
     */
    public int removeRange(int index, int count) {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("removeRange(int index, int count)", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        // total is read once and used as the upper bound for the range check below.
        int total = this.getCount();
        if (index < 0 || index >= this.getCount()) {
            String message = InternalResource.loadString("index", "Global_IndexOutOfBounds", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        // index + count < index catches a negative count and int overflow. For example, index 2
        // with count -1 gives 1, and index 5 with Integer.MAX_VALUE wraps negative. With total 5,
        // index 3 with count 2 reaches 5 and passes, while count 3 reaches 6 and fails. A count of
        // 0 passes.
        if (index + count < index || index + count > total) {
            String message = InternalResource.loadString("count", "Selection_TheArgumentOfCountIsInvalid", "layout_resources");
            throw new IllegalArgumentException(message);
        }
        boolean success = RulerLinesNative.jni_RemoveRange(InternalHandle.getHandle(this.layout), index, count);
        if (success) {
            // Removing at the same index works because later entries shift down. For example,
            // index 1 with count 2 on [a,b,c,d] removes b and then c, leaving [a,d].
            for (int i = 0; i < count; i++) {
                RulerLine rulerLine = this.rulerLines.remove(index);
                rulerLine.clearHandle();
            }
        }
        // The requested count is returned whether or not the native call reported success.
        return count;
    }

    /**
     * 清除标尺中的所有标尺线。
     */
    public void clear() {
        if (this.layout == null || InternalHandle.getHandle(this.layout) == 0) {
            String message = InternalResource.loadString("clear()", "Global_OwnerHasBeenDisposed", "layout_resources");
            throw new IllegalStateException(message);
        }
        // jni_Clear returns nothing, so the list is emptied unconditionally.
        RulerLinesNative.jni_Clear(InternalHandle.getHandle(this.layout));
        // The size is captured first because each remove(0) shrinks the list.
        int count = this.rulerLines.size();
        for (int i = 0; i < count; i++) {
            RulerLine rulerLine = this.rulerLines.remove(0);
            rulerLine.clearHandle();
        }
    }

    /**
     * 将标尺中的标尺线添加到一个新的数组中，并返回这个数组。
     *
     * @return 包含各标尺线副本的数组。
     */
    public RulerLine[] toArray() {
        RulerLine[] rulerLineArray = new RulerLine[this.rulerLines.size()];
        for (int i = 0; i < rulerLineArray.length; i++) {
            // Each element comes from the copy constructor, which takes a new handle from
            // jni_Clone with the true flag. That makes these copies disposable by the caller,
            // unlike the entries get returns.
            rulerLineArray[i] = new RulerLine(this.rulerLines.get(i));
        }
        return rulerLineArray;
    }

    /**
     * This appends without clearing first, so it expects an empty list, as in the constructor.
     */
    void reset() {
        long ownerHandle = InternalHandle.getHandle(this.layout);
        int count = RulerLinesNative.jni_GetCount(ownerHandle);
        // The array is sized from jni_GetCount, and jni_GetLines then fills it with one handle per
        // line.
        long[] rulerLineHandles = new long[count];
        RulerLinesNative.jni_GetLines(ownerHandle, rulerLineHandles);
        RulerLine rulerLine = null;
        for (int i = 0; i < rulerLineHandles.length; i++) {
            rulerLine = new RulerLine(rulerLineHandles[i]);
            this.rulerLines.add(rulerLine);
        }
    }

    void clearHandle() {
        // Only detaches the cached wrappers and never deletes the native lines. Nulling the layout
        // afterwards makes later calls throw the owner-disposed error.
        for (RulerLine rulerLine : this.rulerLines) {
            rulerLine.clearHandle();
        }
        this.layout = null;
        this.rulerLines = null;
    }
}

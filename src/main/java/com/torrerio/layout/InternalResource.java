/*
 * Holds the resource-bundle base name and the message keys for this package, and builds localized
 * error text from them. The keys are plain strings grouped by prefixes such as Global_, Handle_,
 * MapLayout_, PaperMargin_, Printer_ and Selection_. loadString looks up a key in the named bundle
 * for the default locale and puts an optional argument name in front. A missing bundle or key
 * never throws; it only yields the prefix part.
 */
package com.torrerio.layout;

import java.util.ResourceBundle;

class InternalResource
{

	/**
	 * Base name handed to ResourceBundle.getBundle; the lookup follows the JVM's default locale,
	 * so the same key can give different text per locale.
	 */
	public static final String BundleName = "layout_resources";
    /**
     * Each constant's value is its key in the bundle, and each constant name is that value with
     * the underscore removed, so changing a key means changing the string value.
     */
    public static final String GlobalIndexOutOfBounds = "Global_IndexOutOfBounds";
    public static final String GlobalEnumValueIsError = "Global_EnumValueIsError";
    public static final String GlobalPathIsNotValid = "Global_PathIsNotValid";
    public static final String GlobalEnumInvalidDerivedClass = "Global_EnumInvalidDerivedClass";
    /**
     * This key and GlobalArgumentNull are the ones InternalBufferImage uses, for a zero handle and
     * for a null argument.
     */
    public static final String GlobalArgumentObjectHasBeenDisposed = "Global_ArgumentObjectHasBeenDisposed";
    public static final String GlobalArgumentTypeInvalid = "Global_ArgumentTypeInvalid";
    public static final String GlobalArgumentNull = "Global_ArgumentNull";
    public static final String GlobalInvalidInsertPosition = "Global_InvalidInsertPosition";
    public static final String GlobalOwnerHasBeenDisposed = "Global_OwnerHasBeenDisposed";
    
    public static final String HandleDisposableCantCreate = "Handle_DisposableCantCreate";
    public static final String HandleOriginalObjectHasNotBeenDisposed = "Handle_OriginalObjectHasNotBeenDisposed";
    public static final String HandleUndisposableObject = "Handle_UndisposableObject";
    public static final String HandleObjectHasBeenDisposed = "Handle_ObjectHasBeenDisposed";
    public static final String HandleCantSetIsDisposable = "Handle_CantSetIsDisposable";
    

    /**
     * These three keys, and ArgumentShouldNotBeNegative further down, have no group prefix, unlike
     * the rest.
     */
    public static final String WorkspaceMustBeSameInGeoMapAndMapLayout = "WorkspaceMustBeSameInGeoMapAndMapLayout";
    public static final String MapNameMustMapLayoutWorkspace = "MapNameMustMapLayoutWorkspace";
    public static final String NoActiveGeoMap = "NoActiveGeoMap";
    
    public static final String MapLayoutZoomRatioShouldBePositive = "MapLayout_ZoomRatioShouldBePositive";
    public static final String MapLayoutWorkspaceIsEmpty = "MapLayout_WorkspaceIsEmpty";
    public static final String MapLayoutImageWidthShouldBePositive = "MapLayout_ImageWidthShouldBePositive";
    public static final String MapLayoutImageHeightShouldBePositive = "MapLayout_ImageHeightShouldBePositive";
    
    public static final String SelectionTheArgumentOfCountIsInvalid = "Selection_TheArgumentOfCountIsInvalid";
    public static final String SelectionTheArgumentOfGeometryIDShouldBePositive = "Selection_TheArgumentOfGeometryIDShouldBePositive";
    public static final String SelectionTheGeometryIDIsNotInSelection = "Selection_TheGeometryIDIsNotInSelection";
    
    public static final String MapLayoutWorkspaceHasNoDatasource = "MapLayout_WorkspaceHasNoDatasource";
    public static final String GlobalStringIsNullOrEmpty = "Global_StringIsNullOrEmpty";
    public static final String MapLayoutDontDisposeOldWorkspace = "MapLayout_DontDisposeOldWorkspace";
    public static final String MapLayoutCloseMapBeforeDisposeWksp = "MapLayout_CloseMapBeforeDisposeWksp";
    
    public static final String PaperMarginTopValueIsInvalid = "PaperMargin_TopValueIsInvalid";
    public static final String PaperMarginLeftValueIsInvalid = "PaperMargin_LeftValueIsInvalid";
    public static final String PaperMarginRightValueIsInvalid = "PaperMargin_RightValueIsInvalid";
    public static final String PaperMarginBottomValueIsInvalid = "PaperMargin_BottomValueIsInvalid";
    
    public static final String PrinterNotFindThePrinterByName = "Printer_NotFindThePrinterByName";
    public static final String MapLayoutOutputLayoutToPNGFileNameDirectoryNameOrDriveVolumeLabelIsIncorrect = "MapLayout_OutputLayoutToPNGFileNameDirectoryNameOrDriveVolumeLabelIsIncorrect";
    
    public static final String MapLayoutViewBoundsWidthShouldBePositive = "MapLayout_ViewBoundsWidthShouldBePositive";
    public static final String MapLayoutViewBoundsHeightShouldBePositive = "MapLayout_ViewBoundsHeightShouldBePositive";

    public static final String PrinterCopiesShouldBeMoreThanZero = "Printer_CopiesShouldBeMoreThanZero";
    public static final String PrinterLogicDPIShouldBeMoreThanZero = "Printer_LogicDPIShouldBeMoreThanZero";
    public static final String PrinterFromPageShouldNotBeLessThanZero = "Printer_FromPageShouldNotBeLessThanZero";
    public static final String PrinterToPageShouldNotBeLessThanZero = "Printer_ToPageShouldNotBeLessThanZero";
    public static final String PrinterDeviceDPIShouldBeMoreThanZero = "Printer_DeviceDPIShouldBeMoreThanZero";
    public static final String PrinterPaperHeightShouldBeMoreThanZero = "Printer_PaperHeightShouldBeMoreThanZero";
    public static final String PrinterPaperWidthShouldBeMoreThanZero = "Printer_PaperWidthShouldBeMoreThanZero";
    public static final String ArgumentShouldNotBeNegative = "ArgumentShouldNotBeNegative";
    
    public static final String MapLayoutOverlapLengthOfPrinterPaperShouldBetween0And100 = "MapLayout_OverlapLengthOfPrinterPaperShouldBetween0And100";
    
    /**
     * Private constructor: only the static members are meant to be used.
     */
    private InternalResource()
    {}
    /**
     * prefix is optional, such as an argument name, key is the message key, and bundleName is
     * the bundle name. The result is the trimmed prefix, a newline, then the localized
     * text, for example "workspace\n" followed by the text for Global_ArgumentNull. A blank or
     * null prefix adds nothing.
     */
    static String loadString(String prefix, String key,
            String bundleName)
    {
        // message starts empty, so a blank prefix adds nothing to the result.
        String message = "";
        // A null prefix is treated as empty and a prefix of only spaces trims to empty, so both
        // are dropped; " style " becomes "style\n".
        prefix = (prefix == null ? "" : prefix);
        if (!prefix.trim().equals(""))
            message += prefix.trim() + "\n";
        try
        {
            // getBundle throws MissingResourceException when no bundle of this name exists, and
            // getString does the same for an unknown key; both land in the catch below.
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            return message + bundle.getString(key);
        }
        catch (Exception e)
        {
        }
        // Reached only after a lookup failure, returning the prefix line alone, such as
        // "workspace\n", or an empty string when no prefix was given.
        return message;
    }
}

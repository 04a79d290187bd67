/*
 * Holds the bundle keys for the layout UI's error messages and builds message text from a resource
 * bundle. loadString joins an optional caller message with the localized text for a key. When the
 * bundle or the key cannot be found, it returns whatever text it has built so far instead of
 * throwing.
 */
package com.torrerio.ui;

class InternalLayoutResource {
	private InternalLayoutResource(){}
	
	/**
	 * Base name for ResourceBundle.getBundle, resolved on the classpath for the default locale, so
	 * a file such as layout_resources_zh_CN.properties is preferred over
	 * layout_resources.properties.
	 */
	public final static String BundleName="layout_resources";
	
	/**
	 * Each constant's value is a lookup key inside the bundle; if a value no longer matches a
	 * bundle entry, loadString returns only the caller's prefix text.
	 */
	public final static String GlobalIndexOutOfBounds="Global_IndexOutOfBounds";
	public final static String GlobalEnumValueIsError="Global_EnumValueIsError";
	public final static String GlobalPathIsNotValid="Global_PathIsNotValid";
	public final static String GlobalEnumInvalidDerivedClass="Global_EnumInvalidDerivedClass";
	public final static String GlobalArgumentObjectHasBeenDisposed="Global_ArgumentObjectHasBeenDisposed";
	public final static String GlobalArgumentTypeInvalid="Global_ArgumentTypeInvalid";
	public final static String GlobalArgumentNull="Global_ArgumentNull";
	public final static String GlobalInvalidInsertPosition="Global_InvalidInsertPosition";
	public final static String GlobalOwnerHasBeenDisposed="Global_OwnerHasBeenDisposed";
	
	public final static String HandleDisposableCantCreate="Handle_DisposableCantCreate";
	public final static String HandleOriginalObjectHasNotBeenDisposed="Handle_OriginalObjectHasNotBeenDisposed";
	public final static String HandleUndisposableObject="Handle_UndisposableObject";
	public final static String HandleObjectHasBeenDisposed="Handle_ObjectHasBeenDisposed";
	public final static String HandleCantSetIsDisposable="Handle_CantSetIsDisposable";
	
	public final static String WorkspaceMustBeSameInGeoMapAndMapLayout="WorkspaceMustBeSameInGeoMapAndMapLayout";
	public final static String MapNameMustMapLayoutWorkspace="MapNameMustMapLayoutWorkspace";
	public final static String NoActiveGeoMap="NoActiveGeoMap";
	
	public final static String MapLayoutZoomRatioShouldBePositive="MapLayout_ZoomRatioShouldBePositive";
	public final static String MapLayoutWorkspaceIsEmpty="MapLayout_WorkspaceIsEmpty";
	public final static String MapLayoutImageWidthShouldBePositive="MapLayout_ImageWidthShouldBePositive";
	public final static String MapLayoutImageHeightShouldBePositive="MapLayout_ImageHeightShouldBePositive";
	public final static String SelectionTheArgumentOfCountIsInvalid="Selection_TheArgumentOfCountIsInvalid";
	public final static String SelectionTheArgumentOfGeometryIDShouldBePositive="Selection_TheArgumentOfGeometryIDShouldBePositive";
	public final static String SelectionTheGeometryIDIsNotInSelection="Selection_TheGeometryIDIsNotInSelection";
	public final static String MapLayoutWorkspaceHasNoDatasource="MapLayout_WorkspaceHasNoDatasource";
	public final static String GlobalStringIsNullOrEmpty="Global_StringIsNullOrEmpty";
	public final static String MapLayoutDontDisposeOldWorkspace="MapLayout_DontDisposeOldWorkspace";
	public final static String MapLayoutCloseMapBeforeDisposeWksp="MapLayout_CloseMapBeforeDisposeWksp";
	
	public final static String PaperMarginTopValueIsInvalid="PaperMargin_TopValueIsInvalid";
	public final static String PaperMarginLeftValueIsInvalid="PaperMargin_LeftValueIsInvalid";
	public final static String PaperMarginRightValueIsInvalid="PaperMargin_RightValueIsInvalid";
	public final static String PaperMarginBottomValueIsInvalid="PaperMargin_BottomValueIsInvalid";
	
	public final static String PrinterNotFindThePrinterByName="Printer_NotFindThePrinterByName";
	
	/**
	 * <p><b>加载本地化资源文件的方法。</b></p>
	 *
	 * <p>此方法根据传递的资源文件名称，获得本地化的资源文件。</p>
	 * 
	 * @param strError 放在本地化字符串之前的错误信息。
	 * @param key 要加载的资源的名称。
	 * @param bundleName 要加载的本地资源的名。
	 * @return 关键字描述该错误的本 地化字符串。
	 */
	static String loadString(String strError, String key, String bundleName)
	{
        // Starts empty, so a blank strError combined with a failed lookup yields no text at all.
        String strErrorInfo = "";
		java.util.ResourceBundle resourceBundle;
		
		// A null or blank strError adds nothing; otherwise its trimmed text becomes the first
		// line, so "  Save failed " becomes "Save failed\n" ahead of the localized message.
		if( strError != null && !strError.trim().equals(""))
		{
			strErrorInfo = strError.trim() + "\n";
		}
		
		try
		{
			// getBundle throws MissingResourceException when the bundle is absent, and getString
			// throws it when the key is absent; a null bundleName or key raises
			// NullPointerException instead, and every one of these ends in the catch.
			resourceBundle = java.util.ResourceBundle.getBundle(bundleName);
			strErrorInfo += resourceBundle.getString(key);
		}
		catch(Exception e)
		{
		   // On failure only the prefix is returned; for example, a missing key with strError
		   // "Save failed" gives "Save failed\n".
		   return strErrorInfo;
		}
		
		return strErrorInfo;
	}

}

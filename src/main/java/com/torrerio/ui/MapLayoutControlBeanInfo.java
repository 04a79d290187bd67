/*
 * Supplies JavaBeans introspection data for MapLayoutControl: a descriptor with a display name, no
 * explicitly declared properties, the superclass's BeanInfo as additional info, and an icon. The
 * constructor resolves a single icon path once, and all four icon sizes share it. It prefers a
 * file beside the compiled classes and otherwise uses a classpath resource path. getIcon passes
 * that path to loadImage, which reads a plain file directly and otherwise falls back to
 * SimpleBeanInfo's resource loading.
 */
package com.torrerio.ui;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.File;

public class MapLayoutControlBeanInfo extends SimpleBeanInfo {
    /**
     * beanClass drives both the icon lookup in the constructor and the superclass lookup in
     * getAdditionalBeanInfo.
     */
    Class beanClass = MapLayoutControl.class;
    String iconColor16x16Filename;
    String iconColor32x32Filename;
    String iconMono16x16Filename;
    String iconMono32x32Filename;

    public MapLayoutControlBeanInfo() {

    	String strIconName = "mapLayoutControl.gif";
    	// The resource URL's path is cut just before the package path to find the classpath root.
    	// For example, /opt/app/classes/com/torrerio/ui/MapLayoutControl.class gives
    	// /opt/app/classes/, so the icon is looked up at
    	// /opt/app/classes/Layout/Resources/mapLayoutControl.gif.
    	String strFileName = beanClass.getResource( "/com/torrerio/ui/MapLayoutControl.class").getFile();
    	String strBaseDir = strFileName.substring(0,strFileName.indexOf("com/torrerio/ui/MapLayoutControl.class"));

    	strFileName = strBaseDir + "Layout/Resources/" + strIconName;

    	File file = new File(strFileName);
    	// When the classes come from a jar, getFile yields a base such as file:/app.jar!/, which
    	// is not a real file path, so the check fails and the classpath path below is used.
    	// URL-escaped characters such as %20 in the path have the same result.
    	if (!file.exists())
    	{
    		// The leading slash makes this an absolute classpath path, which
    		// SimpleBeanInfo.loadImage resolves through getClass().getResource.
    		strFileName = "/com/torrerio/ui/image/layoutImage/"+strIconName;
    	}

        iconColor16x16Filename = strFileName;
        iconColor32x32Filename = strFileName;
        iconMono16x16Filename = strFileName;
        iconMono32x32Filename = strFileName;
    }

    public PropertyDescriptor[] getPropertyDescriptors() {

        try {

            // An empty array, rather than null, tells the Introspector not to derive properties
            // from this class; inherited properties still arrive through getAdditionalBeanInfo.
            return new PropertyDescriptor[0];

        }
        catch ( Exception ex ) {
            ex.printStackTrace();
            return null;
        }

    }

    public Image getIcon( int iconType ) {

        switch ( iconType ) {
            case BeanInfo.ICON_COLOR_16x16:
                return ( iconColor16x16Filename != null ) ? loadImage( iconColor16x16Filename ) : null;
            case BeanInfo.ICON_COLOR_32x32:
                return ( iconColor32x32Filename != null ) ? loadImage( iconColor32x32Filename ) : null;
            case BeanInfo.ICON_MONO_16x16:
                return ( iconMono16x16Filename != null ) ? loadImage( iconMono16x16Filename ) : null;
            case BeanInfo.ICON_MONO_32x32:
                return ( iconMono32x32Filename != null ) ? loadImage( iconMono32x32Filename ) : null;
        }
        // Any other icon type gives null, meaning no icon.
        return null;
    }

    /**
     * The icon found beside the classes is a file, which the classpath lookup of
     * SimpleBeanInfo.loadImage cannot read; it is loaded from the file instead.
     */
    public Image loadImage(String resourceName) {
        // isFile is true only for the path found beside the classes; the classpath path fails it
        // and goes to super.loadImage. Toolkit.getImage may load the image lazily.
        if (new File(resourceName).isFile()) {
            return java.awt.Toolkit.getDefaultToolkit().getImage(resourceName);
        }
        return super.loadImage(resourceName);
    }

    public BeanInfo[] getAdditionalBeanInfo(){

      Class superClass = beanClass.getSuperclass();

      try {
          // The superclass's BeanInfo contributes its properties, events and methods alongside
          // this class's descriptor.
          return new BeanInfo[] { Introspector.getBeanInfo(superClass) };
      } catch (IntrospectionException e) {
          e.printStackTrace();
          return null;
      }
    }

    public BeanDescriptor getBeanDescriptor() {

       // A null customizer class means the bean offers no customizer.
       BeanDescriptor beandesc = new BeanDescriptor(MapLayoutControl.class, null);
       beandesc.setDisplayName("MapLayoutControl");

	    return beandesc;

    }
}

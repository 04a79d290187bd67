package com.torrerio.standin;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Part of the stand-in engine (stubs/): the engine's own XML for a layout, holding its name, its
 * paper and its elements with their IDs and tags. Templates and layout files are this XML.
 */
public final class LayoutXml {
	private LayoutXml() {
	}

	public static String write(Layout layout) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("layout");
			root.setAttribute("name", layout.name);
			root.setAttribute("nextID", String.valueOf(layout.nextID));
			document.appendChild(root);
			Element paper = document.createElement("paper");
			paper.setAttribute("size", String.valueOf(layout.paperSize));
			paper.setAttribute("landscape", String.valueOf(layout.landscape));
			paper.setAttribute("width", String.valueOf(layout.paperWidth));
			paper.setAttribute("height", String.valueOf(layout.paperHeight));
			paper.setAttribute("margin", join(layout.margin));
			paper.setAttribute("color", String.valueOf(layout.paperColor));
			paper.setAttribute("visible", String.valueOf(layout.paperVisible));
			root.appendChild(paper);
			for (Layout.Element element : layout.elements) {
				Element node = write(document, element.geometry);
				node.setAttribute("id", String.valueOf(element.id));
				node.setAttribute("tag", element.tag);
				root.appendChild(node);
			}
			StringWriter out = new StringWriter();
			javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Element write(Document document, Geom geom) {
		Element node = document.createElement("geometry");
		node.setAttribute("type", String.valueOf(geom.type));
		Style s = geom.style;
		node.setAttribute("style", join(new double[] { s.lineColor, s.lineWidth, s.lineSymbolID, s.fillForeColor,
				s.fillSymbolID, s.markerSymbolID, s.markerWidth, s.markerHeight }));
		TextFormat f = geom.textFormat;
		node.setAttribute("font", f.fontName);
		node.setAttribute("text", join(new double[] { f.fontHeight, f.sizeFixed ? 1 : 0, f.foreColor }));
		node.setAttribute("map", geom.mapName);
		node.setAttribute("scale", String.valueOf(geom.mapScale));
		node.setAttribute("binding", String.valueOf(geom.bindingMapID));
		for (int i = 0; i < geom.parts.size(); i++) {
			Element part = document.createElement("part");
			part.setAttribute("points", join(geom.parts.get(i)));
			if (geom.type == Geom.TEXT) {
				part.setTextContent(geom.texts.get(i));
			}
			node.appendChild(part);
		}
		for (Geom child : geom.children) {
			node.appendChild(write(document, child));
		}
		return node;
	}

	/**
	 * Replaces the layout's name, paper and elements with those of the XML; false, with the layout
	 * unchanged, when the XML is not a layout.
	 */
	public static boolean read(Layout layout, String xml) {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
		} catch (Exception e) {
			return false;
		}
		if (!root.getTagName().equals("layout")) {
			return false;
		}
		ArrayList<Layout.Element> elements = new ArrayList<Layout.Element>();
		int nextID = Integer.parseInt(root.getAttribute("nextID"));
		Element paper = null;
		for (Node node = root.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && ((Element) node).getTagName().equals("paper")) {
				paper = (Element) node;
			} else if (node instanceof Element) {
				Element e = (Element) node;
				Layout.Element element = new Layout.Element(Integer.parseInt(e.getAttribute("id")), read(e));
				element.tag = e.getAttribute("tag");
				elements.add(element);
				nextID = Math.max(nextID, element.id + 1);
			}
		}
		layout.name = root.getAttribute("name");
		if (paper != null) {
			layout.paperSize = Integer.parseInt(paper.getAttribute("size"));
			layout.landscape = Boolean.parseBoolean(paper.getAttribute("landscape"));
			layout.paperWidth = Double.parseDouble(paper.getAttribute("width"));
			layout.paperHeight = Double.parseDouble(paper.getAttribute("height"));
			double[] margin = split(paper.getAttribute("margin"));
			for (int i = 0; i < 4; i++) {
				layout.margin[i] = (int) margin[i];
			}
			layout.paperColor = Integer.parseInt(paper.getAttribute("color"));
			layout.paperVisible = Boolean.parseBoolean(paper.getAttribute("visible"));
		}
		layout.elements.clear();
		layout.elements.addAll(elements);
		layout.selection.ids.clear();
		layout.nextID = Math.max(layout.nextID, nextID);
		layout.changed();
		return true;
	}

	private static Geom read(Element node) {
		Geom geom = new Geom(Integer.parseInt(node.getAttribute("type")));
		double[] s = split(node.getAttribute("style"));
		Style style = geom.style;
		style.lineColor = (int) s[0];
		style.lineWidth = s[1];
		style.lineSymbolID = (int) s[2];
		style.fillForeColor = (int) s[3];
		style.fillSymbolID = (int) s[4];
		style.markerSymbolID = (int) s[5];
		style.markerWidth = s[6];
		style.markerHeight = s[7];
		double[] f = split(node.getAttribute("text"));
		geom.textFormat.fontName = node.getAttribute("font");
		geom.textFormat.fontHeight = f[0];
		geom.textFormat.sizeFixed = f[1] != 0;
		geom.textFormat.foreColor = (int) f[2];
		geom.mapName = node.getAttribute("map");
		geom.mapScale = Double.parseDouble(node.getAttribute("scale"));
		geom.bindingMapID = Integer.parseInt(node.getAttribute("binding"));
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element && ((Element) child).getTagName().equals("part")) {
				geom.parts.add(split(((Element) child).getAttribute("points")));
				if (geom.type == Geom.TEXT) {
					geom.texts.add(child.getTextContent());
				}
			} else if (child instanceof Element) {
				geom.children.add(read((Element) child));
			}
		}
		return geom;
	}

	public static boolean writeFile(Layout layout, String fileName) {
		try {
			Files.write(new File(fileName).toPath(), write(layout).getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** False when the file cannot be read or holds no layout. */
	public static boolean readFile(Layout layout, String fileName) {
		try {
			return read(layout, new String(Files.readAllBytes(new File(fileName).toPath()), StandardCharsets.UTF_8));
		} catch (IOException e) {
			return false;
		}
	}

	private static String join(int[] values) {
		double[] d = new double[values.length];
		for (int i = 0; i < values.length; i++) {
			d[i] = values[i];
		}
		return join(d);
	}

	private static String join(double[] values) {
		StringBuilder text = new StringBuilder();
		for (double value : values) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value));
		}
		return text.toString();
	}

	private static double[] split(String text) {
		if (text.trim().isEmpty()) {
			return new double[0];
		}
		String[] words = text.trim().split(" ");
		double[] values = new double[words.length];
		for (int i = 0; i < words.length; i++) {
			values[i] = Double.parseDouble(words[i]);
		}
		return values;
	}
}

package com.torrerio.data;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

/**
 * Stand-in for the maker's data module (stubs/): the base of every enumeration. A constant has a
 * Java value and a UGC value, the number the engine exchanges; constants are found by reflection
 * over the public static fields of their class.
 */
public abstract class Enum {
	private final int value;
	private final int ugcValue;

	protected Enum(int value, int ugcValue) {
		this.value = value;
		this.ugcValue = ugcValue;
	}

	public final int value() {
		return value;
	}

	public static Enum[] getEnums(Class<?> type) {
		ArrayList<Enum> enums = new ArrayList<Enum>();
		for (Field field : type.getFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) && type.isAssignableFrom(field.getType())) {
				try {
					enums.add((Enum) field.get(null));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return enums.toArray(new Enum[0]);
	}

	public static boolean isDefined(Class<?> type, int value) {
		for (Enum e : getEnums(type)) {
			if (e.value == value) {
				return true;
			}
		}
		return false;
	}

	public static Enum parse(Class<?> type, int value) {
		for (Enum e : getEnums(type)) {
			if (e.value == value) {
				return e;
			}
		}
		throw new IllegalArgumentException(type.getSimpleName() + " has no value " + value);
	}

	protected static int internalGetUGCValue(Enum e) {
		return e.ugcValue;
	}

	protected static Enum internalParseUGCValue(Class<?> type, int ugcValue) {
		for (Enum e : getEnums(type)) {
			if (e.ugcValue == ugcValue) {
				return e;
			}
		}
		throw new IllegalArgumentException(type.getSimpleName() + " has no UGC value " + ugcValue);
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && ((Enum) obj).value == value;
	}

	@Override
	public int hashCode() {
		return value;
	}

	@Override
	public String toString() {
		for (Field field : getClass().getFields()) {
			try {
				if (Modifier.isStatic(field.getModifiers()) && field.get(null) == this) {
					return field.getName();
				}
			} catch (IllegalAccessException e) {
				break;
			}
		}
		return getClass().getSimpleName() + "(" + value + ")";
	}
}

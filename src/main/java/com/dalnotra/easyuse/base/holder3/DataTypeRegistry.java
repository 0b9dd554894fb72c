/*
 * Gives each data type name an int id that stays fixed for the process and is used as view type
 * and adapter key. Items and declared Types share one name table, so an item matches an adapter
 * only when both produce the same text, e.g. java.util.ArrayList<java.lang.String> for both.
 */
package com.dalnotra.easyuse.base.holder3;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Hashtable;

class DataTypeRegistry {
	static final int NO_TYPE = Integer.MIN_VALUE;
	private static Hashtable<String, Integer> typeIds = new Hashtable<>();
	private static SparseArray<String> typeNames = new SparseArray<>();
	/**
	 * Pre-incremented from NO_TYPE, so the first id is NO_TYPE + 1 and NO_TYPE itself is never
	 * issued.
	 */
	private static int lastTypeId = NO_TYPE;

	/**
	 * 检索实例对象数据类型id
	 *
	 * @param object
	 * @return
	 */
	static int getTypeId(@NonNull Object object) {
		String typeName;
		if (object instanceof Collection) {
			Collection data = ((Collection) object);
			if (data.isEmpty()) {
				return NO_TYPE;
			}
			// Named by the collection's class plus its first element's class; empty collections
			// get NO_TYPE.
			typeName = data.iterator().next().getClass().getName();
			typeName = object.getClass().getName() + "<" + typeName + ">";
		} else {
			typeName = object.getClass().getName();
		}
		return registerTypeId(typeName);
	}

	/**
	 * 检索class对数据类型id
	 *
	 * @param objectClass
	 * @return
	 */
	static int getTypeId(@NonNull Type objectClass) {
		String typeName;
		if (objectClass instanceof ParameterizedType) {
			typeName = objectClass.toString();
		} else if (objectClass instanceof Class) {
			typeName = ((Class) objectClass).getName();
		} else {
			throw new RuntimeException("unknown data type " + objectClass);
		}
		return registerTypeId(typeName);
	}

	private static int registerTypeId(@NonNull String typeName) {
		if (typeIds.containsKey(typeName)) {
			return typeIds.get(typeName);
		}
		int typeID = ++lastTypeId;
		typeIds.put(typeName, typeID);
		typeNames.put(typeID, typeName);
		return typeID;
	}

	static String getTypeName(int typeId) {
		return typeNames.get(typeId);
	}
}

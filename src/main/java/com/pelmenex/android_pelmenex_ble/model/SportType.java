/*
 * Decodes a packet that lists supported exercise types. Byte 4 gives the maximum supported count,
 * and each byte from offset 5 onward is one type code, read through ByteUtil.bytesToInt. toParse
 * rebuilds an instance from JSON with Gson.
 */
package com.pelmenex.android_pelmenex_ble.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pelmenex.android_pelmenex_ble.utils.ByteUtil;

import java.util.Arrays;

/**
 * @Title: SportType.java
 * @todo 运动类型
 * 
 */
public class SportType extends Result {
	private static final long serialVersionUID = 1L;
	private int maxSuport; // 最多支持类型
	private int[] types; // 支持类型

	public int getMaxSuport() {
		return maxSuport;
	}

	public void setMaxSuport(int maxSuport) {
		this.maxSuport = maxSuport;
	}

	public int[] getTypes() {
		return types;
	}

	public void setTypes(int[] types) {
		this.types = types;
	}

	public static SportType parse(byte[] bytes, Context context) {
		SportType type = new SportType();
		// The number of type codes is bytes[3] minus one. For bytes[3] = 4, three codes are read,
		// from offsets 5, 6 and 7. A value of 0 makes the length negative, and the allocation then
		// throws.
		int[] types = new int[bytes[3]-1];
		for (int i = 0; i < types.length; i++) {
			types[i] = ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 5+1*i, 5+1*(i+1)));
		}
		type.setMaxSuport(ByteUtil.bytesToInt(Arrays.copyOfRange(bytes, 4,5)));
		type.setTypes(types);
		return type;
	}
	public static SportType toParse(String jsonStr) {
		Gson gson = new Gson();
		return gson.fromJson(jsonStr, SportType.class);

	}
}

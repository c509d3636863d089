/*
 * Static helpers that turn panel values into integers for MessageBuilder. Each returns null for a
 * null or out-of-range input, and the receiving setter then sends nothing. Intermediate results
 * are kept in static fields that every call overwrites.
 */
package com.alvalia.decoder;

public class ValueConverter {

	private static Integer result;
	private static int intValue;
	private static String tempString;
	private static Float tempFloat;

	/**
	 * For example 113900 / 10 - 10000 = 1390, read as hex 0x1390, gives 5008; inputs below 108000
	 * give null.
	 */
	public static Integer parseCode(Object value) {
		result = null;
		try {
			intValue = (Integer) value;
			if (intValue >= 108000) {
				tempString = String.valueOf((intValue / 10 - 10000));
				result = Integer.valueOf(tempString, 16);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * The quotient is truncated toward zero; a value that is not a Float throws, and this method
	 * does not catch it.
	 */
	public static Integer scaleFloat(Object value, double scale) {
		result = null;
		if (value != null) {
			result = (int) ((Float) value / scale);
		}
		return result;
	}

	/**
	 * For example 1131500 / 1000 = 1131, and 1131 % 1000 = 131, read as hex 0x131, gives 305.
	 */
	public static Integer parseCodeRange(Object value) {
		result = null;
		try {
			intValue = (Integer) value;
			if (intValue >= 100000 && intValue <= 1799900) {
				tempString = String.valueOf((intValue / 1000) % 1000);
				result = Integer.valueOf(tempString, 16);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	public static Integer scaleFloatToInt(Object value, double scale) {
		result = null;
		if (value != null) {
			tempFloat = (Float) value;
			result = (int) (tempFloat / scale);
		}
		return result;

	}

	/**
	 * For example 1131500 / 100 = 11315, the suffix is 5 and 11315 / 10000 = 1; "1" plus "05" is
	 * "105", read as hex, giving 261.
	 */
	public static Integer formatCode(Object value) {
		result = null;
		try {
			intValue = (Integer) value;
			if (intValue >= 100000 && intValue <= 1799900) {
				intValue = intValue / 100;

				int suffix = intValue % 10;

				tempString = (String.valueOf(intValue / 10000) + String.format(
					"%02d", Integer.valueOf(suffix)));

				result = Integer.valueOf(tempString, 16);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * A string that is not hex throws NumberFormatException, which this method does not catch.
	 */
	public static Integer parseHex(Object value) {
		result = null;
		if (value != null) {
			result = Integer.valueOf((String) value, 16);
		}
		return result;
	}

	/**
	 * 2 maps to 2 and any other integer maps to 1.
	 */
	public static Integer toBoolCode(Object value) {
		result = null;
		if (value != null) {
			intValue = (Integer) value;
			if (intValue == 2) {
				result = 2;
			} else {
				result = 1;
			}
		}

		return result;
	}
}

/*
 * Single-method interface that takes a numeric code and a loosely typed value.
 */
package com.alvalia.decoder;

public interface ValueSink {
	public void setValue(int code, Object value);
}

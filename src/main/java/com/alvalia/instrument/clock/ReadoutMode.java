/*
 * Upper readout choices: bus voltage, or air temperature in Fahrenheit or Celsius.
 */
package com.alvalia.instrument.clock;

enum ReadoutMode {
	VOLTS, OATF, OATC;
}

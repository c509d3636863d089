/*
 * Carries data both ways between the panel and the simulator's UDP data stream. Construction
 * builds a native-order subscription packet of data set indices and sends it at once. Panel
 * changes arrive through setValue, which maps each known control id to a data set and slot and
 * sends a converted number. Incoming packets reach applyData, which checks a four-character
 * header, splits the rest into fixed-size records and writes each recognised set into the shared
 * AircraftState. Some sets round-trip with setValue ids, such as 102 and 107, whose values go out
 * one lower than the panel holds.
 */
package com.alvalia.decoder;

import com.alvalia.common2.Numbers;
import com.alvalia.common2.UnitConverter;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class XPlaneClient extends AbstractGaugeFeed
{
    /**
     * Scratch fields overwritten while decoding each packet. After applyData returns they hold
     * whatever the last handled record left, and value is reused by several cases within one
     * record.
     */
    private String header;
    private int dataSet;
    private int recordCount;
    private float value;

    public XPlaneClient(int port, String host, int simPort, AircraftState aircraft, Refreshable panel)
    {
        super(port, host, simPort, aircraft, panel);

        // The request must be built before it is sent. Swapping these two calls would send a
        // buffer this constructor has not yet filled.
        buildSubscriptionRequest();
        sendSubscriptionRequest();
    }

    // Data set indices requested from the simulator, four bytes each
    private void buildSubscriptionRequest()
    {
        // Sized for the tag plus 57 four-byte indices: 38 * 6 = 228 = 57 * 4, so the puts below
        // fill it exactly. Adding an index without enlarging this makes putInt throw
        // BufferOverflowException.
        sendBuffer = ByteBuffer.allocate(selectTag.length + 38 * 6);
        // Native order makes the integers' byte layout follow the host machine, so a little-endian
        // host writes 1 as bytes 01 00 00 00.
        sendBuffer.order(ByteOrder.nativeOrder());

        sendBuffer.put(selectTag);
        // Indices go out in ascending order, but applyData dispatches on the set number inside
        // each record, not on this order.
        sendBuffer.putInt(1);
        sendBuffer.putInt(3);
        sendBuffer.putInt(4);
        sendBuffer.putInt(5);
        sendBuffer.putInt(6);
        sendBuffer.putInt(7);
        sendBuffer.putInt(13);
        sendBuffer.putInt(14);
        sendBuffer.putInt(16);
        sendBuffer.putInt(17);
        sendBuffer.putInt(18);
        sendBuffer.putInt(19);
        sendBuffer.putInt(20);
        sendBuffer.putInt(30);
        sendBuffer.putInt(32);
        sendBuffer.putInt(36);
        sendBuffer.putInt(37);
        sendBuffer.putInt(38);
        sendBuffer.putInt(41);
        sendBuffer.putInt(42);
        sendBuffer.putInt(43);
        sendBuffer.putInt(44);
        sendBuffer.putInt(45);
        sendBuffer.putInt(46);
        sendBuffer.putInt(47);
        sendBuffer.putInt(48);
        sendBuffer.putInt(49);
        sendBuffer.putInt(50);
        sendBuffer.putInt(51);
        sendBuffer.putInt(52);
        sendBuffer.putInt(53);
        sendBuffer.putInt(54);
        sendBuffer.putInt(57);
        sendBuffer.putInt(58);
        sendBuffer.putInt(62);
        sendBuffer.putInt(67);
        sendBuffer.putInt(96);
        sendBuffer.putInt(97);
        sendBuffer.putInt(98);
        sendBuffer.putInt(99);
        sendBuffer.putInt(100);
        sendBuffer.putInt(101);
        sendBuffer.putInt(102);
        sendBuffer.putInt(103);
        sendBuffer.putInt(104);
        sendBuffer.putInt(105);
        sendBuffer.putInt(106);
        sendBuffer.putInt(107);
        sendBuffer.putInt(108);
        sendBuffer.putInt(109);
        sendBuffer.putInt(110);
        sendBuffer.putInt(111);
        sendBuffer.putInt(115);
        sendBuffer.putInt(116);
        sendBuffer.putInt(117);
        sendBuffer.putInt(118);
        sendBuffer.putInt(124);
    }

    /**
     * Translates one panel control change into a slot write on a simulator data set; ids not
     * listed send nothing. Each case casts value to the type it expects, and a mismatch throws
     * ClassCastException, which the catch below only prints.
     */
    @Override
    public void setValue(int id, Object value)
    {
        try
        {
            switch (id)
            {
                // Both ids send the same set: the value is taken as a Float in hPa and sent in
                // inHg.
                case 816:
                case 818:
                    sendSlot1(7, UnitConverter.hpaToInhg((Float) value));
                    break;
                case 844:
                    sendSlot1(101, toScaledValue(value));
                    break;
                case 846:
                    sendSlot1(96, toPercent(value));
                    break;
                case 848:
                    sendSlot1(97, toPercent(value));
                    break;
                case 850:
                    sendSlot5(97, toPercent(value));
                    break;
                case 852:
                    sendSlot1(104, intToFloat(value));
                    break;
                // Sends one below the panel's number. Set 107 field 3 maps 1 to nav source 2 and 4
                // to GPS, so a panel value of 2 goes out as 1 and reads back as nav source 2.
                case 884:
                    sendSlot4(107, intToFloat(value) - 1);
                    break;
                // Sends one below the panel's source number, and applyData adds 1 back when set
                // 102 arrives. A panel value of 2 is sent as 1 and read back as DME source 2.
                case 888:
                    sendSlot1(102, intToFloat(value) - 1);
                    break;
                case 1996:
                    sendSlot2(118, toFloat(value));
                    break;
                // The Boolean is sent as 1 for true and 0 for false.
                case 2000:
                    sendSlot2(116, ((Boolean) value) ? 1 : 0);
                    break;
                case 2004:
                    sendSlot4(118, toFloat(value));
                    break;
                // Values above 3 are clamped to 3, so 5 sends 3, while 3 or less, negatives
                // included, pass through. The four ids write into slots 1 to 4 of set 32, whose
                // fields 0 to 3 applyData reads as the four engine stages.
                case 2194:
                    sendSlot1(32, ((int) value <= 3) ? (int) value : 3);
                    break;
                case 2346:
                    sendSlot2(32, ((int) value <= 3) ? (int) value : 3);
                    break;
                case 2498:
                    sendSlot3(32, ((int) value <= 3) ? (int) value : 3);
                    break;
                case 2650:
                    sendSlot4(32, ((int) value <= 3) ? (int) value : 3);
                    break;
                case 3150:
                    sendSlot1(98, intToFloat(value));
                    break;
                case 3166:
                    sendSlot5(98, intToFloat(value));
                    break;
                case 3180:
                    sendSlot2(101, intToFloat(value));
                    break;
                // True sends 4, which set 107 reads as GPS. False sends the nav source minus one:
                // source 2 goes out as 1, which maps back to source 2, and source 1 goes out as 0,
                // which falls to the default and stays source 1.
                case 4908:
                    if ((Boolean) value)
                    {
                        sendSlot4(107, 4);
                    } else
                    {
                        sendSlot4(107, getAircraft().radios.getNavSource() - 1);
                    }
                    break;
                case 12545:
                    sendSlot1(58, booleanToFloat(value));
                    break;
                case 12546:
                    sendSlot1(57, booleanToFloat(value));
                    break;
                case 12547:
                    sendSlot1(106, booleanToFloat(value));
                    break;
                case 12568:
                    sendSlot4(96, toPercent(value));
                    break;
                case 12570:
                    sendSlot2(96, toPercent(value));
                    break;
                case 12572:
                    sendSlot5(96, toPercent(value));
                    break;
                case 12574:
                    sendSlot2(97, toPercent(value));
                    break;
                case 12576:
                    sendSlot6(97, toPercent(value));
                    break;
                // True sends 4 and false sends 0; ids 13712 and 13716 differ only in the slot.
                case 13712:
                    sendSlot7(110, ((Boolean) value) ? 4 : 0);
                    break;
                case 13716:
                    sendSlot8(110, ((Boolean) value) ? 4 : 0);
                    break;
                case 26304:
                    sendSlot2(104, intToFloat(value));
                    break;
            }
        } catch (Exception e)
        {
            // The exception is printed and swallowed, so the caller never learns that the send
            // failed.
            e.printStackTrace();
        }
    }

    /**
     * Decodes one received packet into the aircraft state, record by record. Any other header is
     * only logged.
     */
    @Override
    protected void applyData(byte[] packet, AircraftState aircraft)
    {
        // Wrapping shares the packet array rather than copying it, and the buffer's reads go
        // straight into those bytes.
        dataBuffer = ByteBuffer.wrap(packet);
        // The whole packet is decoded to text with the platform charset just to take its first
        // four characters. A packet that decodes to fewer than four characters throws
        // StringIndexOutOfBoundsException here.
        header = new String(dataBuffer.array()).substring(0, 4);

        if (header.equals("DATA"))
        {
            // records of 36 bytes follow the 5-byte header
            recordCount = (packet.length - headerLength) / 36;

            // The byte order is set only after the header check, and it must come before the reads
            // below so they match the native order the subscription was written in.
            dataBuffer.order(ByteOrder.nativeOrder());
            for (int i = 0; i < recordCount; i++)
            {
                // The first four bytes of each record are its set number, with record i starting
                // at i * 36 + headerLength. With a 5-byte header, record 2 starts at byte 77.
                dataSet = dataBuffer.getInt(i * 36 + headerLength);

                // Set numbers not listed below are skipped silently.
                switch (dataSet)
                {
                    // Field 5 feeds the secondary clock, field 6 the primary clock and field 7 the
                    // scale, each passing through value.
                    case 1:
                        value = readFloat(i, 5);
                        aircraft.clocks.secondaryClock.setTime(truncate(value), fractionToMinutes(value), secondsOf(value));

                        value = readFloat(i, 6);
                        aircraft.clocks.primaryClock.setTime(truncate(value), fractionToMinutes(value), secondsOf(value));

                        value = readFloat(i, 7);
                        aircraft.setScale(value);
                        break;

                    // In the engine sets from here on, unless noted, engine 1 reads field 0 and
                    // engine 2 reads field 1.
                    case 45:
                        aircraft.engine1.setFuelRate(readFloat(i, 0));
                        aircraft.engine2.setFuelRate(readFloat(i, 1));
                        break;

                    case 43:
                        aircraft.engine1.manifold.setValue(readFloat(i, 0));
                        aircraft.engine2.manifold.setValue(readFloat(i, 1));
                        break;

                    case 42:
                        aircraft.engine1.setN2(readFloat(i, 0));
                        aircraft.engine2.setN2(readFloat(i, 1));
                        break;

                    case 41:
                        aircraft.engine1.setN1(readFloat(i, 0));
                        aircraft.engine2.setN1(readFloat(i, 1));
                        break;

                    case 38:
                        aircraft.propeller1.rpm.setValue(readFloat(i, 0));
                        aircraft.propeller2.rpm.setValue(readFloat(i, 1));
                        break;

                    case 30:
                        // Nothing is read from this record; its arrival alone sets all four
                        // carburettor air temperatures to 20.
                        aircraft.engine1.carbAir.setValue(20);
                        aircraft.engine2.carbAir.setValue(20);
                        aircraft.engine3.carbAir.setValue(20);
                        aircraft.engine4.carbAir.setValue(20);
                        break;

                    // The int cast truncates toward zero, so 2.9 sets stage 2 and -0.5 sets stage
                    // 0.
                    case 32:
                        aircraft.engine1.setStage((int) readFloat(i, 0));
                        aircraft.engine2.setStage((int) readFloat(i, 1));
                        aircraft.engine3.setStage((int) readFloat(i, 2));
                        aircraft.engine4.setStage((int) readFloat(i, 3));
                        break;

                    case 4:
                        aircraft.verticalSpeed.setValue(readFloat(i, 2));
                        break;

                    case 5:
                        aircraft.dimensions.setWidth(readFloat(i, 3));
                        aircraft.dimensions.setHeight(readFloat(i, 4));
                        break;

                    // Value and maximum both come from field 1, and the minimum from field 2.
                    case 6:
                        aircraft.airTemperature.setValue(readFloat(i, 1));
                        aircraft.airTemperature.setMin(readFloat(i, 2));
                        aircraft.airTemperature.setMax(readFloat(i, 1));
                        break;

                    case 7:
                        // Pressure is read back through inhgToHpa, while setValue ids 816 and 818
                        // send through hpaToInhg.
                        aircraft.altimeter.setPressure(UnitConverter.inhgToHpa(readFloat(i, 0)));
                        aircraft.ambient.setValue(readFloat(i, 2));
                        break;

                    case 3:
                        // Fields 0, 2 and 3 are used here; field 1 is not read.
                        aircraft.motion.setValue(readFloat(i, 0));
                        aircraft.motion.trueSpeed.setValue(readFloat(i, 2));
                        aircraft.motion.groundSpeed.setValue(readFloat(i, 3));
                        break;

                    case 17:
                        aircraft.attitude.setPitch(readFloat(i, 0));
                        // Bank is stored with the opposite sign, so 10 becomes -10.
                        aircraft.attitude.setBank(-readFloat(i, 1));
                        aircraft.heading.setValue(readFloat(i, 2));
                        break;

                    case 18:
                        // Field 7 is negated and divided by 8, so 4 gives -0.5.
                        aircraft.slip.setValue(-readFloat(i, 7) / 8f);
                        break;

                    case 20:
                        aircraft.gps.quadruple.setAlpha(readFloat(i, 0));
                        aircraft.gps.quadruple.setBeta(readFloat(i, 1));
                        aircraft.gps.quadruple.setGamma(readFloat(i, 2));
                        aircraft.altimeter.setAltitudeOffset(readFloat(i, 3));
                        aircraft.setOnGround(isFlagSet(i, 4));
                        aircraft.altimeter.setValue(readFloat(i, 5));
                        break;

                    case 19:
                        aircraft.heading.setMinimum(readFloat(i, 0));
                        // The margin is stored negated, like the bank in set 17.
                        aircraft.heading.setMargin(-readFloat(i, 1));
                        break;

                    case 13:
                        aircraft.trims.elevator.setValue(readFloat(i, 0));
                        aircraft.trims.aileron.setValue(readFloat(i, 1));
                        aircraft.trims.rudder.setValue(readFloat(i, 2));
                        aircraft.flaps.setHandle(readFloat(i, 3));
                        // Left and right flaps both take field 4.
                        aircraft.flaps.setLeft(readFloat(i, 4));
                        aircraft.flaps.setRight(readFloat(i, 4));
                        break;

                    case 14:
                        aircraft.gear.setHandle(readFloat(i, 0));
                        aircraft.setParkingBrake(isFlagSet(i, 1));
                        break;

                    case 36:
                        aircraft.engine1.setTorque(readFloat(i, 0));
                        aircraft.engine2.setTorque(readFloat(i, 1));
                        break;

                    case 115:
                        aircraft.engine1.setEngineChip(isFlagSet(i, 5));
                        break;

                    case 46:
                        // Offset gets the raw field, while target gets the same field converted
                        // from Celsius to Fahrenheit.
                        aircraft.engine1.setOffset(readFloat(i, 0));
                        aircraft.engine2.setOffset(readFloat(i, 1));
                        aircraft.engine1.setTarget(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        aircraft.engine2.setTarget(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        break;

                    case 47:
                        // readings above 350 are taken as they are
                        if (readFloat(i, 0) > 350)
                        {
                            aircraft.engine1.exhaustTemperature.setValue(readFloat(i, 0));
                        } else
                        {
                            aircraft.engine1.exhaustTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        }
                        if (readFloat(i, 1) > 350)
                        {
                            aircraft.engine2.exhaustTemperature.setValue(readFloat(i, 1));
                        } else
                        {
                            aircraft.engine2.exhaustTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        }
                        break;

                    case 48:
                        // Unlike set 47, these are always converted, with no threshold.
                        aircraft.engine1.cylinderHeadTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        aircraft.engine2.cylinderHeadTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        break;

                    case 51:
                        aircraft.engine1.setFuelPressure(readFloat(i, 0));
                        aircraft.engine2.setFuelPressure(readFloat(i, 1));
                        break;

                    case 52:
                        aircraft.engine1.alternator.setLevel(readFloat(i, 0));
                        aircraft.engine2.alternator.setLevel(readFloat(i, 1));
                        break;

                    case 55:
                        aircraft.engine1.setFuelPump(isFlagSet(i, 0));
                        aircraft.engine2.setFuelPump(isFlagSet(i, 1));
                        break;

                    case 58:
                        aircraft.engine1.alternator.setEnabled(isFlagSet(i, 0));
                        // A lamp is lit only when its flag is set and the propeller rpm last stored
                        // by set 38 exceeds 300; exactly 300 stays unlit, and that value may be
                        // from an earlier packet.
                        aircraft.engine1.alternator.setLit(isFlagSet(i, 0) && aircraft.propeller1.rpm.getValue() > 300);
                        aircraft.engine2.alternator.setEnabled(isFlagSet(i, 1));
                        aircraft.engine2.alternator.setLit(isFlagSet(i, 1) && aircraft.propeller2.rpm.getValue() > 300);
                        // Intensity follows the lit state just stored, so it must come after
                        // setLit: 27 when lit, otherwise 0.
                        if (aircraft.engine1.alternator.isLit())
                        {
                            aircraft.engine1.alternator.setIntensity(27);
                        } else
                        {
                            aircraft.engine1.alternator.setIntensity(0);
                        }
                        if (aircraft.engine2.alternator.isLit())
                        {
                            aircraft.engine2.alternator.setIntensity(27);
                        } else
                        {
                            aircraft.engine2.alternator.setIntensity(0);
                        }
                        break;

                    case 67:
                        aircraft.gear.setGear1(readFloat(i, 0));
                        aircraft.gear.setGear2(readFloat(i, 1));
                        aircraft.gear.setGear3(readFloat(i, 2));
                        break;

                    case 49:
                        aircraft.engine1.oil.third.setValue(readFloat(i, 0));
                        aircraft.engine2.oil.third.setValue(readFloat(i, 1));
                        // Transmission oil pressure is taken as half the oil pressure: 80 gives 40.
                        aircraft.engine1.torqueGauge.setValue(aircraft.engine1.oil.third.getValue() / 2f);
                        aircraft.engine2.torqueGauge.setValue(aircraft.engine2.oil.third.getValue() / 2f);
                        break;

                    case 50:
                        aircraft.engine1.oil.second.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        // The coolant reading uses the raw field, not the converted oil temperature:
                        // 100 gives 135.
                        aircraft.engine1.coolant.setValue(readFloat(i, 0) * 1.35f);
                        aircraft.engine2.oil.second.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        aircraft.engine2.coolant.setValue(readFloat(i, 1) * 1.35f);
                        // The gauges copy the converted oil temperatures, so these lines must stay
                        // after the oil.second writes above.
                        aircraft.engine1.temperatureGauge.setValue(aircraft.engine1.oil.second.getValue());
                        aircraft.engine2.temperatureGauge.setValue(aircraft.engine2.oil.second.getValue());
                        break;

                    case 62:
                        aircraft.fuelTanks.leftMain.setFuel(readFloat(i, 0));
                        aircraft.fuelTanks.rightMain.setFuel(readFloat(i, 1));
                        break;

                    case 108:
                        // A state of 0 or below turns the flight director off, any positive state
                        // turns it on, and only 2 engages the autopilot.
                        int state = (int) readFloat(i, 1);
                        aircraft.autopilot.flightDirector.setActive(state > 0);
                        aircraft.autopilot.setMaster(state == 2);
                        // Both bars are stored negated.
                        aircraft.autopilot.flightDirector.setPitch(-readFloat(i, 2));
                        aircraft.autopilot.flightDirector.setBank(-readFloat(i, 3));
                        break;

                    case 116:
                        // Lateral and approach arm stored here can be overwritten by set 117,
                        // whether it arrives in this packet or a later one.
                        aircraft.autopilot.setLateralArmed(isFlagSet(i, 0));
                        aircraft.autopilot.setVerticalArmed(isFlagSet(i, 1));
                        aircraft.autopilot.setApproachArmed(isFlagSet(i, 2));
                        break;

                    case 57:
                        aircraft.setSourceEnabled(isFlagSet(i, 0));
                        break;

                    case 53:
                        aircraft.electrical.ammeter.setSpan(readFloat(i, 0));
                        break;

                    case 54:
                        aircraft.electrical.setBusVoltage(readFloat(i, 0));
                        break;

                    case 124:
                        aircraft.electrical.reference.setSpan(readFloat(i, 0));
                        aircraft.electrical.reference.setMid(readFloat(i, 2));
                        break;

                    case 118:
                        // Field 1 feeds both the autopilot heading value and the heading distance.
                        aircraft.autopilot.setHeadingValue(readFloat(i, 1));
                        aircraft.heading.setDistance(readFloat(i, 1));
                        aircraft.autopilot.setVerticalSpeedValue(readFloat(i, 2));
                        aircraft.autopilot.setAltitudeValue(readFloat(i, 3));
                        break;

                    case 102:
                        // The int cast truncates before 1 is added, so 1.0 and 1.9 both give mode
                        // 2 and 0.5 gives mode 1.
                        int mode = ((int) readFloat(i, 0)) + 1;
                        aircraft.radios.setDmeSource(mode);
                        // Only mode 2 updates the secondary DME; every other mode, including 1,
                        // updates the primary one.
                        switch (mode)
                        {
                            case 2:
                                aircraft.nav2.dme.setEnabled(isFlagSet(i, 2));
                                aircraft.nav2.dme.setMax(readFloat(i, 3));
                                aircraft.nav2.dme.setMin(readFloat(i, 4));
                                aircraft.nav2.dme.setNominal(readFloat(i, 5));
                                break;
                            default:
                                aircraft.nav1.dme.setEnabled(isFlagSet(i, 2));
                                aircraft.nav1.dme.setMax(readFloat(i, 3));
                                aircraft.nav1.dme.setMin(readFloat(i, 4));
                                aircraft.nav1.dme.setNominal(readFloat(i, 5));
                                break;
                        }
                        break;

                    case 106:
                        aircraft.electrical.setAvionicsOn(isFlagSet(i, 0));
                        aircraft.modeFlags.setArmed(isFlagSet(i, 1));
                        aircraft.modeFlags.setEngaged(isFlagSet(i, 2));
                        aircraft.modeFlags.setLocked(isFlagSet(i, 3));
                        aircraft.modeFlags.setReady(isFlagSet(i, 4));
                        aircraft.modeFlags.setFault(isFlagSet(i, 5));
                        break;

                    case 104:
                        // Code and mode are both truncated by the int casts.
                        aircraft.transponder.setCode((int) readFloat(i, 0));
                        aircraft.transponder.selectMode((int) readFloat(i, 1));
                        break;

                    case 105:
                        aircraft.toggles.setActive(isFlagSet(i, 0));
                        aircraft.toggles.setVisible(isFlagSet(i, 1));
                        aircraft.toggles.setFlashing(isFlagSet(i, 2));
                        aircraft.flags.setBitFour(isFlagSet(i, 3));
                        break;

                    case 107:
                        // Field 3 picks the source. A value of 1 clears GPS and picks nav source
                        // 2, and 4 selects GPS while leaving the nav source as it was. Any other
                        // value clears GPS and picks nav source 1.
                        switch ((int) readFloat(i, 3))
                        {
                            case 1:
                                aircraft.radios.setGpsSelected(false);
                                aircraft.radios.setNavSource(2);
                                break;
                            case 4:
                                aircraft.radios.setGpsSelected(true);
                                break;
                            default:
                                aircraft.radios.setGpsSelected(false);
                                aircraft.radios.setNavSource(1);
                                break;
                        }
                        break;

                    case 99:
                        // Field 1 drives both the enabled flag and, cast to byte, the mode.
                        aircraft.nav1.setEnabled(isFlagSet(i, 1));
                        aircraft.nav1.setMode((byte) readFloat(i, 1));
                        // Adding 180 before normalizing takes the reciprocal, so a field of 90
                        // passes 270 to normalizeAngle.
                        aircraft.nav1.setRadial(Numbers.normalizeAngle(readFloat(i, 2) + 180));
                        aircraft.nav1.setSpacing(readFloat(i, 3));
                        aircraft.nav1.dme.setMax(readFloat(i, 4));
                        // The CDI deflection is four times the field; the glideslope is the field
                        // divided by 3.4, so 6.8 gives 2.
                        aircraft.nav1.setFrequency(readFloat(i, 5) * 4);
                        aircraft.nav1.setBearing(readFloat(i, 6) / 3.4f);
                        aircraft.nav1.setBearing(aircraft.nav1.getBearing());
                        break;

                    case 100:
                        // This uses the same layout and scaling as set 99, applied to the second
                        // nav receiver.
                        aircraft.nav2.setEnabled(isFlagSet(i, 1));
                        aircraft.nav2.setMode((byte) readFloat(i, 1));
                        aircraft.nav2.setRadial(Numbers.normalizeAngle(readFloat(i, 2) + 180));
                        aircraft.nav2.setSpacing(readFloat(i, 3));
                        aircraft.nav2.dme.setMax(readFloat(i, 4));
                        aircraft.nav2.setFrequency(readFloat(i, 5) * 4);
                        aircraft.nav2.setBearing(readFloat(i, 6) / 3.4f);
                        aircraft.nav2.setBearing(aircraft.nav2.getBearing());
                        break;

                    case 16:
                        // Field 2 is taken as radians, so 0.1 gives about 5.73 degrees.
                        aircraft.turnRate.setValue((float) Math.toDegrees(readFloat(i, 2)));
                        break;

                    case 101:
                        // The current value is the field times the ratio, truncated to int. The
                        // second ADF uses fields 4 to 7 the same way.
                        aircraft.radios.adf1.setCurrent((int) (readFloat(i, 0) * aircraft.radios.adf1.getRatio()));
                        aircraft.adf1.setMode((int) readFloat(i, 1));
                        aircraft.adf1.setLevel(readFloat(i, 2));
                        aircraft.adf1.setEnabled(isFlagSet(i, 3));

                        aircraft.radios.adf2.setCurrent((int) (readFloat(i, 4) * aircraft.radios.adf2.getRatio()));
                        aircraft.adf2.setMode((int) readFloat(i, 5));
                        aircraft.adf2.setLevel(readFloat(i, 6));
                        aircraft.adf2.setEnabled(isFlagSet(i, 7));
                        break;

                    case 97:
                        // The field is divided by 100, scaled by the ratio and truncated: 11030
                        // with a ratio of 1 gives 110. A nav receiver is flagged only when field
                        // 2, or field 6 for nav2, is exactly 10.
                        aircraft.radios.nav1.setCurrent((int) (readFloat(i, 0) / 100 * aircraft.radios.nav1.getRatio()));
                        aircraft.radios.nav1.setTarget((int) (readFloat(i, 1) / 100 * aircraft.radios.nav1.getRatio()));
                        aircraft.nav1.setFlagged(readFloat(i, 2) == 10);

                        aircraft.radios.nav2.setCurrent((int) (readFloat(i, 4) / 100 * aircraft.radios.nav2.getRatio()));
                        aircraft.radios.nav2.setTarget((int) (readFloat(i, 5) / 100 * aircraft.radios.nav2.getRatio()));
                        aircraft.nav2.setFlagged(readFloat(i, 6) == 10);
                        break;

                    case 98:
                        // Nav1 elevation uses field 0 and nav2 uses field 4; the fields between
                        // are not read.
                        aircraft.nav1.setElevation(readFloat(i, 0));
                        aircraft.nav2.setElevation(readFloat(i, 4));
                        break;

                    case 96:
                        // Com fields 0, 1, 3 and 4 are used, and field 2 is not read.
                        aircraft.radios.com1.setCurrent((int) (readFloat(i, 0) / 100 * aircraft.radios.com1.getRatio()));
                        aircraft.radios.com1.setTarget((int) (readFloat(i, 1) / 100 * aircraft.radios.com1.getRatio()));

                        aircraft.radios.com2.setCurrent((int) (readFloat(i, 3) / 100 * aircraft.radios.com2.getRatio()));
                        aircraft.radios.com2.setTarget((int) (readFloat(i, 4) / 100 * aircraft.radios.com2.getRatio()));
                        break;

                    case 110:
                        // A valve counts as open only for a positive field, so zero and negative
                        // values close it.
                        aircraft.engine1.setFuelValve(readFloat(i, 6) > 0);
                        aircraft.engine2.setFuelValve(readFloat(i, 7) > 0);
                        break;

                    case 117:
                        aircraft.autopilot.setAvailable(isFlagSet(i, 0));
                        // Field 1 equal to 1 is heading hold and 2 is nav hold; any other value
                        // clears both.
                        aircraft.autopilot.setHeadingLock(readFloat(i, 1) == 1);
                        aircraft.autopilot.setNavLock(readFloat(i, 1) == 2);
                        // Lateral arm is rewritten from the available and master states, overriding
                        // what set 116 stored when this record comes later; approach arm below is
                        // shared with set 116 the same way.
                        aircraft.autopilot.setLateralArmed(aircraft.autopilot.isAvailable() || aircraft.autopilot.isMaster());
                        // The same value field drives the altitude, glideslope and localizer
                        // decisions below.
                        value = readFloat(i, 2);
                        // Strictly between 3 and 8, so whole values 4 to 7, is altitude hold; 8 and
                        // 9 set both glideslope and localizer hold, and any other value clears all
                        // three.
                        aircraft.autopilot.setAltitudeLock(value > 3 && value < 8);
                        aircraft.autopilot.setGlideslopeHold(value == 8 || value == 9);
                        aircraft.autopilot.setLocalizerHold(value == 8 || value == 9);
                        aircraft.autopilot.setBackCourseHold(isFlagSet(i, 4));
                        aircraft.autopilot.setApproachArmed(isFlagSet(i, 5));
                        break;
                }
            }
        } else
        {
            // The header is printed and the rest of the packet is ignored.
            System.out.println("X-Plane prologue: " + header);
        }
    }
}

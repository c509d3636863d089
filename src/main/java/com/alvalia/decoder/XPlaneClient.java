package com.alvalia.decoder;

import com.alvalia.common2.Numbers;
import com.alvalia.common2.UnitConverter;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Subscribes to numbered data sets, decodes the records the simulator sends back into the aircraft
 * state, and writes panel changes out through the sendSlot calls.
 */
public class XPlaneClient extends AbstractGaugeFeed
{
    private String header;
    private int dataRefId;
    private int recordCount;
    private float value;

    public XPlaneClient(int port, String host, int simPort, AircraftState aircraft, Refreshable panel)
    {
        super(port, host, simPort, aircraft, panel);

        // Runs once per instance and nothing here rebuilds the request, so changing the subscribed
        // sets needs a new client.
        buildSubscriptionRequest();
        sendData();
    }

    // Data set indices requested from the simulator, four bytes each
    private void buildSubscriptionRequest()
    {
        // The capacity is exact: 38 * 6 = 228 bytes holds the 57 four-byte indices below, so one
        // more put without raising it overflows the buffer.
        sendBuffer = ByteBuffer.allocate(selectTag.length + 38 * 6);
        // Native order, so the peer must share this machine's byte order; applyData reads with the
        // same order.
        sendBuffer.order(ByteOrder.nativeOrder());

        sendBuffer.put(selectTag);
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

    @Override
    public void setValue(int id, Object value)
    {
        try
        {
            switch (id)
            {
                // Both ids write the same pressure slot, so whichever arrives last wins.
                case 816:
                case 818:
                    sendSlot1(7, UnitConverter.toSimPressure((Float) value));
                    break;
                case 844:
                    sendSlot1(101, toScaledValue(value));
                    break;
                case 846:
                    sendSlot1(96, intToPercent(value));
                    break;
                case 848:
                    sendSlot1(97, intToPercent(value));
                    break;
                case 850:
                    sendSlot5(97, intToPercent(value));
                    break;
                case 852:
                    sendSlot2(104, intToFloat(value));
                    break;
                case 884:
                    // Sent one lower than the panel value: 2 goes out as 1, which set 107 handling
                    // in applyData reads as level 2, and 1 goes out as 0, read as level 1.
                    sendSlot4(107, intToFloat(value) - 1);
                    break;
                case 888:
                    // Sent one lower; applyData adds one back when reading set 102, so a mode of 2
                    // goes out as 1 and returns as 2.
                    sendSlot1(102, intToFloat(value) - 1);
                    break;
                case 1996:
                    sendSlot2(118, toFloat(value));
                    break;
                case 2000:
                    sendSlot2(116, ((Boolean) value) ? 1 : 0);
                    break;
                case 2004:
                    sendSlot4(118, toFloat(value));
                    break;
                case 2194:
                    // Clamped to at most 3: 5 is sent as 3, while 2 or any negative passes
                    // unchanged. The next three ids apply the same rule to the other slots of set
                    // 32.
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
                case 4908:
                    // True forces 4, the value set 107 handling reads as auto mode; false sends
                    // the current level minus one, the same offset as id 884.
                    if ((Boolean) value)
                    {
                        sendSlot4(107, 4);
                    } else
                    {
                        sendSlot4(107, getAircraft().dataSource.getLevel() - 1);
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
                    sendSlot4(96, intToPercent(value));
                    break;
                case 12570:
                    sendSlot2(96, intToPercent(value));
                    break;
                case 12572:
                    sendSlot5(96, intToPercent(value));
                    break;
                case 12574:
                    sendSlot2(97, intToPercent(value));
                    break;
                case 12576:
                    sendSlot6(97, intToPercent(value));
                    break;
                case 13712:
                    // True sends 4 and false 0; set 110 handling treats any value above 0 as
                    // active.
                    sendSlot7(110, ((Boolean) value) ? 4 : 0);
                    break;
                case 13716:
                    sendSlot8(110, ((Boolean) value) ? 4 : 0);
                    break;
                case 26304:
                    sendSlot1(104, intToFloat(value));
                    break;
            }
        } catch (Exception e)
        {
            // Failures are only printed; the caller is not told.
            e.printStackTrace();
        }
    }

    @Override
    protected void applyData(byte[] packet, AircraftState aircraft)
    {
        dataBuffer = ByteBuffer.wrap(packet);
        // A packet shorter than four bytes makes substring throw here.
        header = new String(dataBuffer.array()).substring(0, 4);

        if (header.equals("DATA"))
        {
            // records of 36 bytes follow the 5-byte header
            recordCount = (packet.length - 5) / 36;

            // Ids and fields are read in the same native order the subscription request was built
            // with.
            dataBuffer.order(ByteOrder.nativeOrder());
            for (int i = 0; i < recordCount; i++)
            {
                // Each record begins with a 4-byte set id at offset 5 + i * 36, leaving 32 bytes,
                // which fits the field indexes 0 to 7 read below.
                dataRefId = dataBuffer.getInt(i * 36 + 5);

                // Set ids without a case are skipped. Records are applied in packet order, so when
                // two sets write the same property the later record wins.
                switch (dataRefId)
                {
                    case 1:
                        value = readFloat(i, 5);
                        aircraft.navigation.orientation.set(evaluate(value), fractionToMinutes(value), secondsOf(value));

                        value = readFloat(i, 6);
                        aircraft.navigation.position.set(evaluate(value), fractionToMinutes(value), secondsOf(value));

                        value = readFloat(i, 7);
                        aircraft.setScale(value);
                        break;

                    case 45:
                        aircraft.warningLights.state.value.setValue(readFloat(i, 0));
                        aircraft.cautionLights.state.value.setValue(readFloat(i, 1));
                        break;

                    case 43:
                        aircraft.warningLights.flash.setPeriod(readFloat(i, 0));
                        aircraft.cautionLights.flash.setPeriod(readFloat(i, 1));
                        break;

                    case 42:
                        aircraft.warningLights.setRate(readFloat(i, 0));
                        aircraft.cautionLights.setRate(readFloat(i, 1));
                        break;

                    case 41:
                        aircraft.warningLights.setFlash(readFloat(i, 0));
                        aircraft.cautionLights.setFlash(readFloat(i, 1));
                        break;

                    case 38:
                        aircraft.sourceOne.value.setValue(readFloat(i, 0));
                        aircraft.sourceTwo.value.setValue(readFloat(i, 1));
                        break;

                    case 30:
                        // Nothing is read from this record; its arrival alone sets all four
                        // indicators to 20.
                        aircraft.warningLights.indicator.setValue(20);
                        aircraft.cautionLights.indicator.setValue(20);
                        aircraft.advisoryLights.indicator.setValue(20);
                        aircraft.statusLights.indicator.setValue(20);
                        break;

                    case 32:
                        // Levels are truncated toward zero by the int cast: 2.9 gives 2.
                        aircraft.warningLights.setLevel((int) readFloat(i, 0));
                        aircraft.cautionLights.setLevel((int) readFloat(i, 1));
                        aircraft.advisoryLights.setLevel((int) readFloat(i, 2));
                        aircraft.statusLights.setLevel((int) readFloat(i, 3));
                        break;

                    case 4:
                        aircraft.climbRate.setValue(readFloat(i, 2));
                        break;

                    case 5:
                        aircraft.dimensions.setWidth(readFloat(i, 3));
                        aircraft.dimensions.setHeight(readFloat(i, 4));
                        break;

                    case 6:
                        aircraft.rangeTracker.setTarget(readFloat(i, 1));
                        aircraft.rangeTracker.setRange(readFloat(i, 2));
                        aircraft.rangeTracker.setBearing(readFloat(i, 1));
                        break;

                    case 7:
                        // Pressure is read back through fromSimPressure, while setValue ids 816
                        // and 818 send through toSimPressure.
                        aircraft.altimeter.setPressure(UnitConverter.fromSimPressure(readFloat(i, 0)));
                        aircraft.ambient.setTemperature(readFloat(i, 2));
                        break;

                    case 3:
                        aircraft.motion.setSpeed(readFloat(i, 0));
                        aircraft.motion.lateral.setValue(readFloat(i, 2));
                        aircraft.motion.vertical.setValue(readFloat(i, 3));
                        break;

                    case 17:
                        aircraft.rates.setPitch(readFloat(i, 0));
                        // Roll is stored with its sign flipped, as is Y in set 19.
                        aircraft.rates.setRoll(-readFloat(i, 1));
                        aircraft.offset.setValue(readFloat(i, 2));
                        break;

                    case 18:
                        // Field 7 is negated and divided by 8: a reading of 16 becomes -2.
                        aircraft.timeline.setValue(-readFloat(i, 7) / 8f);
                        break;

                    case 20:
                        aircraft.alerts.indicator.setA(readFloat(i, 0));
                        aircraft.alerts.indicator.setB(readFloat(i, 1));
                        aircraft.alerts.indicator.setC(readFloat(i, 2));
                        aircraft.altimeter.setOffset(readFloat(i, 3));
                        aircraft.setPowered(isFlagSet(i, 4));
                        aircraft.altimeter.setValue(readFloat(i, 5));
                        break;

                    case 19:
                        aircraft.offset.setX(readFloat(i, 0));
                        aircraft.offset.setY(-readFloat(i, 1));
                        break;

                    case 13:
                        aircraft.switches.switchOne.setValue(readFloat(i, 0));
                        aircraft.switches.switchTwo.setValue(readFloat(i, 1));
                        aircraft.switches.switchThree.setValue(readFloat(i, 2));
                        aircraft.tracker.setTarget(readFloat(i, 3));
                        aircraft.tracker.setRange(readFloat(i, 4));
                        aircraft.tracker.setBearing(readFloat(i, 4));
                        break;

                    case 14:
                        aircraft.axes.setValue(readFloat(i, 0));
                        aircraft.setValid(isFlagSet(i, 1));
                        break;

                    case 36:
                        aircraft.warningLights.setBrightness(readFloat(i, 0));
                        aircraft.cautionLights.setBrightness(readFloat(i, 0));
                        break;

                    case 115:
                        aircraft.warningLights.setVisible(isFlagSet(i, 5));
                        break;

                    case 46:
                        aircraft.warningLights.setOffset(readFloat(i, 0));
                        aircraft.cautionLights.setOffset(readFloat(i, 1));
                        // Targets use the brightness last stored by set 36, which is from an
                        // earlier packet when set 46 comes first.
                        aircraft.warningLights.setTarget(UnitConverter.celsiusToFahrenheit(aircraft.warningLights.getBrightness()));
                        aircraft.cautionLights.setTarget(UnitConverter.celsiusToFahrenheit(aircraft.cautionLights.getBrightness()));
                        break;

                    case 47:
                        // readings above 350 are taken as they are
                        if (readFloat(i, 0) > 350)
                        {
                            aircraft.warningLights.reading.setValue(readFloat(i, 0));
                        } else
                        {
                            aircraft.warningLights.reading.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        }
                        if (readFloat(i, 1) > 350)
                        {
                            aircraft.cautionLights.reading.setValue(readFloat(i, 1));
                        } else
                        {
                            aircraft.cautionLights.reading.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        }
                        break;

                    case 48:
                        aircraft.warningLights.secondaryReading.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        aircraft.cautionLights.secondaryReading.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        break;

                    case 51:
                        aircraft.warningLights.state.level.setValue(readFloat(i, 0));
                        aircraft.cautionLights.state.level.setValue(readFloat(i, 1));
                        break;

                    case 52:
                        aircraft.warningLights.lamp.setLevel(readFloat(i, 0));
                        aircraft.cautionLights.lamp.setLevel(readFloat(i, 1));
                        break;

                    case 55:
                        aircraft.warningLights.state.setEnabled(isFlagSet(i, 0));
                        aircraft.cautionLights.state.setEnabled(isFlagSet(i, 1));
                        break;

                    case 58:
                        aircraft.warningLights.lamp.setEnabled(isFlagSet(i, 0));
                        // A lamp is lit only when its flag is set and the source value last stored
                        // by set 38 exceeds 300; exactly 300 stays unlit, and that value may be
                        // from an earlier packet.
                        aircraft.warningLights.lamp.setLit(isFlagSet(i, 0) && aircraft.sourceOne.value.getValue() > 300);
                        aircraft.cautionLights.lamp.setEnabled(isFlagSet(i, 1));
                        aircraft.cautionLights.lamp.setLit(isFlagSet(i, 1) && aircraft.sourceTwo.value.getValue() > 300);
                        // Intensity follows the lit state just set: 27 when lit, 0 otherwise.
                        if (aircraft.warningLights.lamp.isLit())
                        {
                            aircraft.warningLights.lamp.setIntensity(27);
                        } else
                        {
                            aircraft.warningLights.lamp.setIntensity(0);
                        }
                        if (aircraft.cautionLights.lamp.isLit())
                        {
                            aircraft.cautionLights.lamp.setIntensity(27);
                        } else
                        {
                            aircraft.cautionLights.lamp.setIntensity(0);
                        }
                        break;

                    case 67:
                        aircraft.axes.setRoll(readFloat(i, 0));
                        aircraft.axes.setPitch(readFloat(i, 1));
                        aircraft.axes.setYaw(readFloat(i, 2));
                        break;

                    case 49:
                        aircraft.warningLights.display.bar.setValue(readFloat(i, 0));
                        aircraft.cautionLights.display.bar.setValue(readFloat(i, 1));
                        // The pointer is half the bar: a bar of 80 gives 40.
                        aircraft.warningLights.marker.pointer.setValue(aircraft.warningLights.display.bar.getValue() / 2f);
                        aircraft.cautionLights.marker.pointer.setValue(aircraft.cautionLights.display.bar.getValue() / 2f);
                        break;

                    case 50:
                        aircraft.warningLights.display.arc.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        // The scaled reading uses the raw field, not the converted arc: 100 gives
                        // 135.
                        aircraft.warningLights.scaledReading.setValue(readFloat(i, 0) * 1.35f);
                        aircraft.cautionLights.display.arc.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        aircraft.cautionLights.scaledReading.setValue(readFloat(i, 1) * 1.35f);
                        aircraft.warningLights.marker.needle.setValue(aircraft.warningLights.display.arc.getValue());
                        aircraft.cautionLights.marker.needle.setValue(aircraft.cautionLights.display.arc.getValue());
                        break;

                    case 62:
                        aircraft.autopilot.altitudeHold.setValue(readFloat(i, 0));
                        aircraft.autopilot.headingHold.setValue(readFloat(i, 1));
                        break;

                    case 108:
                        // A state of 0 or below disables pressure, any positive state enables it,
                        // and only 2 marks fuel active.
                        int state = (int) readFloat(i, 1);
                        aircraft.fuel.pressure.setEnabled(state > 0);
                        aircraft.fuel.setActive(state == 2);
                        // Both limits are stored negated.
                        aircraft.fuel.pressure.setMin(-readFloat(i, 2));
                        aircraft.fuel.pressure.setMax(-readFloat(i, 3));
                        break;

                    case 116:
                        aircraft.fuel.setPrimary(isFlagSet(i, 0));
                        aircraft.fuel.setSecondary(isFlagSet(i, 1));
                        aircraft.fuel.setTertiary(isFlagSet(i, 2));
                        break;

                    case 57:
                        aircraft.sensors.probe.setEnabled(isFlagSet(i, 0));
                        break;

                    case 53:
                        aircraft.sensors.probe.setScale(readFloat(i, 0));
                        break;

                    case 54:
                        aircraft.sensors.probe.setLimit(readFloat(i, 0));
                        break;

                    case 124:
                        aircraft.sensors.reference.setSpan(readFloat(i, 0));
                        aircraft.sensors.reference.setOffset(readFloat(i, 2));
                        break;

                    case 118:
                        aircraft.fuel.setLevel(readFloat(i, 1));
                        aircraft.offset.setReference(readFloat(i, 1));
                        aircraft.fuel.setFlow(readFloat(i, 2));
                        aircraft.fuel.setCapacity(readFloat(i, 3));
                        break;

                    case 102:
                        // The incoming mode is one above the field, so 0 becomes 1; setValue id
                        // 888 subtracts that one when sending.
                        int mode = ((int) readFloat(i, 0)) + 1;
                        aircraft.dataSource.setMode(mode);
                        // Only mode 2 updates the secondary marker; every other mode, including 1,
                        // updates the primary one.
                        switch (mode)
                        {
                            case 2:
                                aircraft.secondaryAltitude.marker.setEnabled(isFlagSet(i, 2));
                                aircraft.secondaryAltitude.marker.setValue(readFloat(i, 3));
                                aircraft.secondaryAltitude.marker.setMin(readFloat(i, 4));
                                aircraft.secondaryAltitude.marker.setMax(readFloat(i, 5));
                                break;
                            default:
                                aircraft.primaryAltitude.marker.setEnabled(isFlagSet(i, 2));
                                aircraft.primaryAltitude.marker.setValue(readFloat(i, 3));
                                aircraft.primaryAltitude.marker.setMin(readFloat(i, 4));
                                aircraft.primaryAltitude.marker.setMax(readFloat(i, 5));
                                break;
                        }
                        break;

                    case 106:
                        aircraft.sensors.setActive(isFlagSet(i, 0));
                        aircraft.modeFlags.setFirst(isFlagSet(i, 1));
                        aircraft.modeFlags.setSecond(isFlagSet(i, 2));
                        aircraft.modeFlags.setThird(isFlagSet(i, 3));
                        aircraft.modeFlags.setFourth(isFlagSet(i, 4));
                        aircraft.modeFlags.setFifth(isFlagSet(i, 5));
                        break;

                    case 104:
                        // Code and mode are truncated toward zero by the int cast.
                        aircraft.transponder.setCode((int) readFloat(i, 0));
                        aircraft.transponder.setMode((int) readFloat(i, 1));
                        break;

                    case 105:
                        aircraft.toggles.setFirst(isFlagSet(i, 0));
                        aircraft.toggles.setSecond(isFlagSet(i, 1));
                        aircraft.toggles.setThird(isFlagSet(i, 2));
                        aircraft.flags.setEnabled(isFlagSet(i, 3));
                        break;

                    case 107:
                        // 1 selects manual level 2, 4 selects auto mode and leaves the level
                        // alone, and any other value, including 0, selects manual level 1.
                        switch ((int) readFloat(i, 3))
                        {
                            case 1:
                                aircraft.dataSource.setAutoMode(false);
                                aircraft.dataSource.setLevel(2);
                                break;
                            case 4:
                                aircraft.dataSource.setAutoMode(true);
                                break;
                            default:
                                aircraft.dataSource.setAutoMode(false);
                                aircraft.dataSource.setLevel(1);
                                break;
                        }
                        break;

                    case 99:
                        aircraft.primaryAltitude.setEnabled(isFlagSet(i, 1));
                        // The byte cast wraps values above 127: 200 becomes -56.
                        aircraft.primaryAltitude.setStep((byte) readFloat(i, 1));
                        // The angle is turned by 180 before normalizing: 90 becomes 270.
                        aircraft.primaryAltitude.setAngle(Numbers.normalizeAngle(readFloat(i, 2) + 180));
                        aircraft.primaryAltitude.setSpread(readFloat(i, 3));
                        aircraft.primaryAltitude.marker.setValue(readFloat(i, 4));
                        // The rate factor is four times the field; the ratio is the field divided
                        // by 3.4, so 6.8 gives 2.
                        aircraft.primaryAltitude.setRateFactor(readFloat(i, 5) * 4);
                        aircraft.primaryAltitude.setRatio(readFloat(i, 6) / 3.4f);
                        aircraft.primaryAltitude.setRatio(aircraft.primaryAltitude.getRatio());
                        break;

                    case 100:
                        aircraft.secondaryAltitude.setEnabled(isFlagSet(i, 1));
                        aircraft.secondaryAltitude.setStep((byte) readFloat(i, 1));
                        aircraft.secondaryAltitude.setAngle(Numbers.normalizeAngle(readFloat(i, 2) + 180));
                        aircraft.secondaryAltitude.setSpread(readFloat(i, 3));
                        aircraft.secondaryAltitude.marker.setValue(readFloat(i, 4));
                        aircraft.secondaryAltitude.setRateFactor(readFloat(i, 5) * 4);
                        aircraft.secondaryAltitude.setRatio(readFloat(i, 6) / 3.4f);
                        aircraft.secondaryAltitude.setRatio(aircraft.secondaryAltitude.getRatio());
                        break;

                    case 16:
                        // Field 2 is converted from radians to degrees: 3.14159 gives about 180.
                        aircraft.history.setValue((float) Math.toDegrees(readFloat(i, 2)));
                        break;

                    case 101:
                        // Fields 0 and 4 act as fractions of the range, without the division by
                        // 100 used in sets 96 and 97: 0.25 of a range of 400 gives 100.
                        aircraft.dataSource.fifth.setLow((int) (readFloat(i, 0) * aircraft.dataSource.fifth.getRange()));
                        aircraft.modeA.setLevel((int) readFloat(i, 1));
                        aircraft.modeA.setScale(readFloat(i, 2));
                        aircraft.modeA.setPowered(isFlagSet(i, 3));

                        aircraft.dataSource.sixth.setLow((int) (readFloat(i, 4) * aircraft.dataSource.sixth.getRange()));
                        aircraft.modeB.setLevel((int) readFloat(i, 5));
                        aircraft.modeB.setScale(readFloat(i, 6));
                        aircraft.modeB.setPowered(isFlagSet(i, 7));
                        break;

                    case 97:
                        // Fields are percentages of the range, truncated toward zero: 50 of a
                        // range of 255 gives 127.
                        aircraft.dataSource.third.setLow((int) (readFloat(i, 0) / 100 * aircraft.dataSource.third.getRange()));
                        aircraft.dataSource.third.setHigh((int) (readFloat(i, 1) / 100 * aircraft.dataSource.third.getRange()));
                        // The flag is set only when the field equals exactly 10.
                        aircraft.primaryAltitude.setFlag(readFloat(i, 2) == 10);

                        aircraft.dataSource.fourth.setLow((int) (readFloat(i, 4) / 100 * aircraft.dataSource.fourth.getRange()));
                        aircraft.dataSource.fourth.setHigh((int) (readFloat(i, 5) / 100 * aircraft.dataSource.fourth.getRange()));
                        aircraft.secondaryAltitude.setFlag(readFloat(i, 6) == 10);
                        break;

                    case 98:
                        aircraft.primaryAltitude.setValue(readFloat(i, 0));
                        aircraft.secondaryAltitude.setValue(readFloat(i, 4));
                        break;

                    case 96:
                        // Same percentage rule as set 97; field 2 is not read.
                        aircraft.dataSource.left.setLow((int) (readFloat(i, 0) / 100 * aircraft.dataSource.left.getRange()));
                        aircraft.dataSource.left.setHigh((int) (readFloat(i, 1) / 100 * aircraft.dataSource.left.getRange()));

                        aircraft.dataSource.right.setLow((int) (readFloat(i, 3) / 100 * aircraft.dataSource.right.getRange()));
                        aircraft.dataSource.right.setHigh((int) (readFloat(i, 4) / 100 * aircraft.dataSource.right.getRange()));
                        break;

                    case 110:
                        // Any value above 0 counts as active; setValue ids 13712 and 13716 send 4
                        // or 0 here.
                        aircraft.warningLights.state.setActive(readFloat(i, 6) > 0);
                        aircraft.cautionLights.state.setActive(readFloat(i, 7) > 0);
                        break;

                    case 117:
                        aircraft.fuel.setAvailable(isFlagSet(i, 0));
                        // Field 1 equal to 1 marks a fault and 2 marks stale; any other value
                        // clears both.
                        aircraft.fuel.setFault(readFloat(i, 1) == 1);
                        aircraft.fuel.setStale(readFloat(i, 1) == 2);
                        // Primary is rewritten from the ready and active states, overriding what
                        // set 116 stored when this record comes later; tertiary below is shared
                        // with set 116 the same way.
                        aircraft.fuel.setPrimary(aircraft.fuel.isReady() || aircraft.fuel.isActive());
                        value = readFloat(i, 2);
                        // Strictly between 3 and 8, so whole values 4 to 7; 8 and 9 set both low
                        // and warning, and any other value clears all three.
                        aircraft.fuel.setMidRange(value > 3 && value < 8);
                        aircraft.fuel.setLow(value == 8 || value == 9);
                        aircraft.fuel.setWarning(value == 8 || value == 9);
                        aircraft.fuel.setInhibit(isFlagSet(i, 4));
                        aircraft.fuel.setTertiary(isFlagSet(i, 5));
                        break;
                }
            }
        } else
        {
            // Packets with any other header are only logged.
            System.out.println("X-Plane prologue: " + header);
        }
    }
}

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
                        sendSlot4(107, getAircraft().dataSource.getNavSource() - 1);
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
                case 13712:
                    // True sends 4 and false 0; set 110 handling treats any value above 0 as
                    // active.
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
                        aircraft.navigation.secondaryClock.setTime(evaluate(value), fractionToMinutes(value), secondsOf(value));

                        value = readFloat(i, 6);
                        aircraft.navigation.primaryClock.setTime(evaluate(value), fractionToMinutes(value), secondsOf(value));

                        value = readFloat(i, 7);
                        aircraft.setScale(value);
                        break;

                    case 45:
                        aircraft.warningLights.setFuelRate(readFloat(i, 0));
                        aircraft.cautionLights.setFuelRate(readFloat(i, 1));
                        break;

                    case 43:
                        aircraft.warningLights.manifold.setValue(readFloat(i, 0));
                        aircraft.cautionLights.manifold.setValue(readFloat(i, 1));
                        break;

                    case 42:
                        aircraft.warningLights.setN2(readFloat(i, 0));
                        aircraft.cautionLights.setN2(readFloat(i, 1));
                        break;

                    case 41:
                        aircraft.warningLights.setN1(readFloat(i, 0));
                        aircraft.cautionLights.setN1(readFloat(i, 1));
                        break;

                    case 38:
                        aircraft.sourceOne.rpm.setValue(readFloat(i, 0));
                        aircraft.sourceTwo.rpm.setValue(readFloat(i, 1));
                        break;

                    case 30:
                        // Nothing is read from this record; its arrival alone sets all four
                        // carburettor air temperatures to 20.
                        aircraft.warningLights.carbAir.setValue(20);
                        aircraft.cautionLights.carbAir.setValue(20);
                        aircraft.advisoryLights.carbAir.setValue(20);
                        aircraft.statusLights.carbAir.setValue(20);
                        break;

                    case 32:
                        // Levels are truncated toward zero by the int cast: 2.9 gives 2.
                        aircraft.warningLights.setStage((int) readFloat(i, 0));
                        aircraft.cautionLights.setStage((int) readFloat(i, 1));
                        aircraft.advisoryLights.setStage((int) readFloat(i, 2));
                        aircraft.statusLights.setStage((int) readFloat(i, 3));
                        break;

                    case 4:
                        aircraft.span.setValue(readFloat(i, 2));
                        break;

                    case 5:
                        aircraft.dimensions.setWidth(readFloat(i, 3));
                        aircraft.dimensions.setHeight(readFloat(i, 4));
                        break;

                    case 6:
                        aircraft.valueRange.setValue(readFloat(i, 1));
                        aircraft.valueRange.setMin(readFloat(i, 2));
                        aircraft.valueRange.setMax(readFloat(i, 1));
                        break;

                    case 7:
                        // Pressure is read back through inhgToHpa, while setValue ids 816 and 818
                        // send through hpaToInhg.
                        aircraft.altimeter.setPressure(UnitConverter.inhgToHpa(readFloat(i, 0)));
                        aircraft.ambient.setValue(readFloat(i, 2));
                        break;

                    case 3:
                        aircraft.motion.setValue(readFloat(i, 0));
                        aircraft.motion.trueSpeed.setValue(readFloat(i, 2));
                        aircraft.motion.groundSpeed.setValue(readFloat(i, 3));
                        break;

                    case 17:
                        aircraft.rates.setClimbRate(readFloat(i, 0));
                        // Roll is stored with its sign flipped, as is Y in set 19.
                        aircraft.rates.setTurnRate(-readFloat(i, 1));
                        aircraft.offset.setValue(readFloat(i, 2));
                        break;

                    case 18:
                        // Field 7 is negated and divided by 8: a reading of 16 becomes -2.
                        aircraft.timeline.setValue(-readFloat(i, 7) / 8f);
                        break;

                    case 20:
                        aircraft.alerts.quadruple.setAlpha(readFloat(i, 0));
                        aircraft.alerts.quadruple.setBeta(readFloat(i, 1));
                        aircraft.alerts.quadruple.setGamma(readFloat(i, 2));
                        aircraft.altimeter.setAltitudeOffset(readFloat(i, 3));
                        aircraft.setPowered(isFlagSet(i, 4));
                        aircraft.altimeter.setValue(readFloat(i, 5));
                        break;

                    case 19:
                        aircraft.offset.setMinimum(readFloat(i, 0));
                        aircraft.offset.setMargin(-readFloat(i, 1));
                        break;

                    case 13:
                        aircraft.switches.primarySwitch.setValue(readFloat(i, 0));
                        aircraft.switches.secondarySwitch.setValue(readFloat(i, 1));
                        aircraft.switches.tertiarySwitch.setValue(readFloat(i, 2));
                        aircraft.tracker.setRatioA(readFloat(i, 3));
                        aircraft.tracker.setRatioB(readFloat(i, 4));
                        aircraft.tracker.setRatioC(readFloat(i, 4));
                        break;

                    case 14:
                        aircraft.axes.setHandle(readFloat(i, 0));
                        aircraft.setValid(isFlagSet(i, 1));
                        break;

                    case 36:
                        aircraft.warningLights.setTorque(readFloat(i, 0));
                        aircraft.cautionLights.setTorque(readFloat(i, 1));
                        break;

                    case 115:
                        aircraft.warningLights.setEngineChip(isFlagSet(i, 5));
                        break;

                    case 46:
                        aircraft.warningLights.setOffset(readFloat(i, 0));
                        aircraft.cautionLights.setOffset(readFloat(i, 1));
                        aircraft.warningLights.setTarget(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        aircraft.cautionLights.setTarget(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        break;

                    case 47:
                        // readings above 350 are taken as they are
                        if (readFloat(i, 0) > 350)
                        {
                            aircraft.warningLights.exhaustTemperature.setValue(readFloat(i, 0));
                        } else
                        {
                            aircraft.warningLights.exhaustTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        }
                        if (readFloat(i, 1) > 350)
                        {
                            aircraft.cautionLights.exhaustTemperature.setValue(readFloat(i, 1));
                        } else
                        {
                            aircraft.cautionLights.exhaustTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        }
                        break;

                    case 48:
                        aircraft.warningLights.cylinderHeadTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        aircraft.cautionLights.cylinderHeadTemperature.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        break;

                    case 51:
                        aircraft.warningLights.setFuelPressure(readFloat(i, 0));
                        aircraft.cautionLights.setFuelPressure(readFloat(i, 1));
                        break;

                    case 52:
                        aircraft.warningLights.alternator.setLevel(readFloat(i, 0));
                        aircraft.cautionLights.alternator.setLevel(readFloat(i, 1));
                        break;

                    case 55:
                        aircraft.warningLights.setFuelPump(isFlagSet(i, 0));
                        aircraft.cautionLights.setFuelPump(isFlagSet(i, 1));
                        break;

                    case 58:
                        aircraft.warningLights.alternator.setEnabled(isFlagSet(i, 0));
                        // A lamp is lit only when its flag is set and the source value last stored
                        // by set 38 exceeds 300; exactly 300 stays unlit, and that value may be
                        // from an earlier packet.
                        aircraft.warningLights.alternator.setLit(isFlagSet(i, 0) && aircraft.sourceOne.rpm.getValue() > 300);
                        aircraft.cautionLights.alternator.setEnabled(isFlagSet(i, 1));
                        aircraft.cautionLights.alternator.setLit(isFlagSet(i, 1) && aircraft.sourceTwo.rpm.getValue() > 300);
                        // Intensity follows the lit state just set: 27 when lit, 0 otherwise.
                        if (aircraft.warningLights.alternator.isLit())
                        {
                            aircraft.warningLights.alternator.setIntensity(27);
                        } else
                        {
                            aircraft.warningLights.alternator.setIntensity(0);
                        }
                        if (aircraft.cautionLights.alternator.isLit())
                        {
                            aircraft.cautionLights.alternator.setIntensity(27);
                        } else
                        {
                            aircraft.cautionLights.alternator.setIntensity(0);
                        }
                        break;

                    case 67:
                        aircraft.axes.setAileron(readFloat(i, 0));
                        aircraft.axes.setElevator(readFloat(i, 1));
                        aircraft.axes.setRudder(readFloat(i, 2));
                        break;

                    case 49:
                        aircraft.warningLights.oil.third.setValue(readFloat(i, 0));
                        aircraft.cautionLights.oil.third.setValue(readFloat(i, 1));
                        // Transmission oil pressure is taken as half the oil pressure: 80 gives 40.
                        aircraft.warningLights.torqueGauge.setValue(aircraft.warningLights.oil.third.getValue() / 2f);
                        aircraft.cautionLights.torqueGauge.setValue(aircraft.cautionLights.oil.third.getValue() / 2f);
                        break;

                    case 50:
                        aircraft.warningLights.oil.second.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 0)));
                        // The coolant reading uses the raw field, not the converted oil temperature:
                        // 100 gives 135.
                        aircraft.warningLights.coolant.setValue(readFloat(i, 0) * 1.35f);
                        aircraft.cautionLights.oil.second.setValue(UnitConverter.celsiusToFahrenheit(readFloat(i, 1)));
                        aircraft.cautionLights.coolant.setValue(readFloat(i, 1) * 1.35f);
                        aircraft.warningLights.temperatureGauge.setValue(aircraft.warningLights.oil.second.getValue());
                        aircraft.cautionLights.temperatureGauge.setValue(aircraft.cautionLights.oil.second.getValue());
                        break;

                    case 62:
                        aircraft.autopilot.leftMain.setFuel(readFloat(i, 0));
                        aircraft.autopilot.rightMain.setFuel(readFloat(i, 1));
                        break;

                    case 108:
                        // A state of 0 or below turns the flight director off, any positive state
                        // turns it on, and only 2 engages the autopilot.
                        int state = (int) readFloat(i, 1);
                        aircraft.fuel.flightDirector.setActive(state > 0);
                        aircraft.fuel.setMaster(state == 2);
                        // Both bars are stored negated.
                        aircraft.fuel.flightDirector.setClimbRate(-readFloat(i, 2));
                        aircraft.fuel.flightDirector.setTurnRate(-readFloat(i, 3));
                        break;

                    case 116:
                        aircraft.fuel.setLateralArmed(isFlagSet(i, 0));
                        aircraft.fuel.setVerticalArmed(isFlagSet(i, 1));
                        aircraft.fuel.setApproachArmed(isFlagSet(i, 2));
                        break;

                    case 57:
                        aircraft.setSourceEnabled(isFlagSet(i, 0));
                        break;

                    case 53:
                        aircraft.sensors.suction.setSpan(readFloat(i, 0));
                        break;

                    case 54:
                        aircraft.sensors.setPanelValue(readFloat(i, 0));
                        break;

                    case 124:
                        aircraft.sensors.reference.setSpan(readFloat(i, 0));
                        aircraft.sensors.reference.setMid(readFloat(i, 2));
                        break;

                    case 118:
                        aircraft.fuel.setHeadingValue(readFloat(i, 1));
                        aircraft.offset.setDistance(readFloat(i, 1));
                        aircraft.fuel.setVerticalSpeedValue(readFloat(i, 2));
                        aircraft.fuel.setAltitudeValue(readFloat(i, 3));
                        break;

                    case 102:
                        // The incoming mode is one above the field, so 0 becomes 1; setValue id
                        // 888 subtracts that one when sending.
                        int mode = ((int) readFloat(i, 0)) + 1;
                        aircraft.dataSource.setDmeSource(mode);
                        // Only mode 2 updates the secondary DME; every other mode, including 1,
                        // updates the primary one.
                        switch (mode)
                        {
                            case 2:
                                aircraft.secondaryAltitude.settings.setEnabled(isFlagSet(i, 2));
                                aircraft.secondaryAltitude.settings.setMax(readFloat(i, 3));
                                aircraft.secondaryAltitude.settings.setMin(readFloat(i, 4));
                                aircraft.secondaryAltitude.settings.setNominal(readFloat(i, 5));
                                break;
                            default:
                                aircraft.primaryAltitude.settings.setEnabled(isFlagSet(i, 2));
                                aircraft.primaryAltitude.settings.setMax(readFloat(i, 3));
                                aircraft.primaryAltitude.settings.setMin(readFloat(i, 4));
                                aircraft.primaryAltitude.settings.setNominal(readFloat(i, 5));
                                break;
                        }
                        break;

                    case 106:
                        aircraft.sensors.setPanelOn(isFlagSet(i, 0));
                        aircraft.modeFlags.setArmed(isFlagSet(i, 1));
                        aircraft.modeFlags.setEngaged(isFlagSet(i, 2));
                        aircraft.modeFlags.setLocked(isFlagSet(i, 3));
                        aircraft.modeFlags.setReady(isFlagSet(i, 4));
                        aircraft.modeFlags.setFault(isFlagSet(i, 5));
                        break;

                    case 104:
                        // Code and mode are truncated toward zero by the int cast.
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
                        // 1 selects manual level 2, 4 selects auto mode and leaves the level
                        // alone, and any other value, including 0, selects manual level 1.
                        switch ((int) readFloat(i, 3))
                        {
                            case 1:
                                aircraft.dataSource.setGpsSelected(false);
                                aircraft.dataSource.setNavSource(2);
                                break;
                            case 4:
                                aircraft.dataSource.setGpsSelected(true);
                                break;
                            default:
                                aircraft.dataSource.setGpsSelected(false);
                                aircraft.dataSource.setNavSource(1);
                                break;
                        }
                        break;

                    case 99:
                        aircraft.primaryAltitude.setEnabled(isFlagSet(i, 1));
                        // The byte cast wraps values above 127: 200 becomes -56.
                        aircraft.primaryAltitude.setMode((byte) readFloat(i, 1));
                        // The angle is turned by 180 before normalizing: 90 becomes 270.
                        aircraft.primaryAltitude.setRadial(Numbers.normalizeAngle(readFloat(i, 2) + 180));
                        aircraft.primaryAltitude.setSpacing(readFloat(i, 3));
                        aircraft.primaryAltitude.settings.setMax(readFloat(i, 4));
                        // The CDI deflection is four times the field; the glideslope is the field
                        // divided by 3.4, so 6.8 gives 2.
                        aircraft.primaryAltitude.setFrequency(readFloat(i, 5) * 4);
                        aircraft.primaryAltitude.setBearing(readFloat(i, 6) / 3.4f);
                        aircraft.primaryAltitude.setBearing(aircraft.primaryAltitude.getBearing());
                        break;

                    case 100:
                        aircraft.secondaryAltitude.setEnabled(isFlagSet(i, 1));
                        aircraft.secondaryAltitude.setMode((byte) readFloat(i, 1));
                        aircraft.secondaryAltitude.setRadial(Numbers.normalizeAngle(readFloat(i, 2) + 180));
                        aircraft.secondaryAltitude.setSpacing(readFloat(i, 3));
                        aircraft.secondaryAltitude.settings.setMax(readFloat(i, 4));
                        aircraft.secondaryAltitude.setFrequency(readFloat(i, 5) * 4);
                        aircraft.secondaryAltitude.setBearing(readFloat(i, 6) / 3.4f);
                        aircraft.secondaryAltitude.setBearing(aircraft.secondaryAltitude.getBearing());
                        break;

                    case 16:
                        // Field 2 is converted from radians to degrees: 3.14159 gives about 180.
                        aircraft.history.setValue((float) Math.toDegrees(readFloat(i, 2)));
                        break;

                    case 101:
                        // Fields 0 and 4 act as fractions of the range, without the division by
                        // 100 used in sets 96 and 97: 0.25 of a range of 400 gives 100.
                        aircraft.dataSource.adf1.setCurrent((int) (readFloat(i, 0) * aircraft.dataSource.adf1.getRatio()));
                        aircraft.modeA.setMode((int) readFloat(i, 1));
                        aircraft.modeA.setLevel(readFloat(i, 2));
                        aircraft.modeA.setEnabled(isFlagSet(i, 3));

                        aircraft.dataSource.adf2.setCurrent((int) (readFloat(i, 4) * aircraft.dataSource.adf2.getRatio()));
                        aircraft.modeB.setMode((int) readFloat(i, 5));
                        aircraft.modeB.setLevel(readFloat(i, 6));
                        aircraft.modeB.setEnabled(isFlagSet(i, 7));
                        break;

                    case 97:
                        // Fields are percentages of the range, truncated toward zero: 50 of a
                        // range of 255 gives 127.
                        aircraft.dataSource.nav1.setCurrent((int) (readFloat(i, 0) / 100 * aircraft.dataSource.nav1.getRatio()));
                        aircraft.dataSource.nav1.setTarget((int) (readFloat(i, 1) / 100 * aircraft.dataSource.nav1.getRatio()));
                        // The flag is set only when the field equals exactly 10.
                        aircraft.primaryAltitude.setFlagged(readFloat(i, 2) == 10);

                        aircraft.dataSource.nav2.setCurrent((int) (readFloat(i, 4) / 100 * aircraft.dataSource.nav2.getRatio()));
                        aircraft.dataSource.nav2.setTarget((int) (readFloat(i, 5) / 100 * aircraft.dataSource.nav2.getRatio()));
                        aircraft.secondaryAltitude.setFlagged(readFloat(i, 6) == 10);
                        break;

                    case 98:
                        aircraft.primaryAltitude.setElevation(readFloat(i, 0));
                        aircraft.secondaryAltitude.setElevation(readFloat(i, 4));
                        break;

                    case 96:
                        // Same percentage rule as set 97; field 2 is not read.
                        aircraft.dataSource.com1.setCurrent((int) (readFloat(i, 0) / 100 * aircraft.dataSource.com1.getRatio()));
                        aircraft.dataSource.com1.setTarget((int) (readFloat(i, 1) / 100 * aircraft.dataSource.com1.getRatio()));

                        aircraft.dataSource.com2.setCurrent((int) (readFloat(i, 3) / 100 * aircraft.dataSource.com2.getRatio()));
                        aircraft.dataSource.com2.setTarget((int) (readFloat(i, 4) / 100 * aircraft.dataSource.com2.getRatio()));
                        break;

                    case 110:
                        // Any value above 0 counts as active; setValue ids 13712 and 13716 send 4
                        // or 0 here.
                        aircraft.warningLights.setFuelValve(readFloat(i, 6) > 0);
                        aircraft.cautionLights.setFuelValve(readFloat(i, 7) > 0);
                        break;

                    case 117:
                        aircraft.fuel.setAvailable(isFlagSet(i, 0));
                        // Field 1 equal to 1 is heading hold and 2 is nav hold; any other value
                        // clears both.
                        aircraft.fuel.setHeadingLock(readFloat(i, 1) == 1);
                        aircraft.fuel.setNavLock(readFloat(i, 1) == 2);
                        // Lateral arm is rewritten from the available and master states, overriding
                        // what set 116 stored when this record comes later; approach arm below is
                        // shared with set 116 the same way.
                        aircraft.fuel.setLateralArmed(aircraft.fuel.isAvailable() || aircraft.fuel.isMaster());
                        value = readFloat(i, 2);
                        // Strictly between 3 and 8, so whole values 4 to 7, is altitude hold; 8 and
                        // 9 set both glideslope and localizer hold, and any other value clears all
                        // three.
                        aircraft.fuel.setAltitudeLock(value > 3 && value < 8);
                        aircraft.fuel.setGlideslopeHold(value == 8 || value == 9);
                        aircraft.fuel.setLocalizerHold(value == 8 || value == 9);
                        aircraft.fuel.setBackCourseHold(isFlagSet(i, 4));
                        aircraft.fuel.setApproachArmed(isFlagSet(i, 5));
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

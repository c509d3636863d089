package com.alvalia.gauges.adf;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.ModeValue;
import com.alvalia.dial.view.IndexHolder;

public class AdfSourceSelector extends IndexHolder
{
  public ModeValue sourceData = new ModeValue();

  public AdfSourceSelector(int id)
  {
    super(id);
  }

  public void selectSource(AircraftState state)
  {
    // Index 2 selects adf2; every other index, including unexpected ones, falls back to adf1.
    switch(getIndex())
    {
      case 2:
        sourceData = state.adf2.typedCopy();
        break;
      default:
        sourceData = state.adf1.typedCopy();
        break;
    }
  }
}

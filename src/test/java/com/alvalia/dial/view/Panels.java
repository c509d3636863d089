/*
 * Gives the widget tests one way to build a Controller with no link, join widgets to it, power its
 * state and drive widgets frame by frame. Touch helpers build MotionEvents with the platform's
 * factory and hand them straight to onTouch, in the order a parent would pass them on. After a
 * widget acts, sent and sentText read what the Controller queued, by reflection, and empty it.
 * draw runs one draw call into a RecordingCanvas, whose lists then describe just that call.
 */
package com.alvalia.dial.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Pair;
import com.alvalia.decoder.Simulator;
import com.alvalia.flight.calc.AircraftState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.robolectric.RuntimeEnvironment;

/**
 * What the widget tests share: a Controller built as MainActivity builds it (no link opened), a
 * widget joined to it as PanelLayer.addChild joins its children, touches as
 * PanelLayer.dispatchTouch hands them on, the Controller's send queue read back, and a canvas
 * that records what a widget draws.
 */
public final class Panels {

   /** The panels pass their frame rate, 20, as every widget's animation duration. */
   public static final int FPS = 20;

   /**
    * Only static helpers; no instances.
    */
   private Panels() {
   }

   public static Controller controller(Simulator sim) {
      return new Controller(RuntimeEnvironment.getApplication(), sim, null, false);
   }

   public static <T extends TouchWidget> T join(T widget, Controller controller) {
      // Returns the same widget so a test can build and join it in one expression.
      widget.setListener(controller);
      return widget;
   }

   /** Battery on, bus volts and avionics on: what the gauges take as power. */
   public static AircraftState powered(Controller controller) {
      // The state belongs to the controller, so the widgets joined to that controller see what is
      // set here.
      AircraftState s = controller.state;
      s.setSourceEnabled(true);
      s.electrical.setBusVoltage(28f);
      s.electrical.setAvionicsOn(true);
      return s;
   }

   /** One data refresh, then enough frames for the animated angles to settle. */
   public static void settle(TouchWidget w) {
      w.refresh(null);
      // 60 frames is three times the FPS value the widgets take as their animation duration, so
      // moving angles have time to reach their targets.
      frames(w, 60);
   }

   public static void frames(TouchWidget w, int n) {
      for (int i = 0; i < n; i++)
         w.tick();
   }

   /** A finger down at (x, y), moved by (dx, dy), lifted where it stopped. */
   public static void drag(TouchWidget w, float x, float y, float dx, float dy) {
      // All three events share the down time t; the event times step 10 ms apart so move and up
      // come after down.
      long t = SystemClock.uptimeMillis();
      send(w, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
      send(w, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx, y + dy, 0));
      send(w, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
   }

   public static void tap(TouchWidget w, float x, float y) {
      // No move between press and release; each helper reads its own uptime.
      down(w, x, y);
      up(w, x, y);
   }

   public static void down(TouchWidget w, float x, float y) {
      long t = SystemClock.uptimeMillis();
      send(w, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
   }

   public static void up(TouchWidget w, float x, float y) {
      long t = SystemClock.uptimeMillis();
      // Stamped 10 ms after its own t, so the up never carries the same time as its down.
      send(w, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
   }

   /** The parent takes the gesture over, as a ViewGroup's intercept does. */
   public static void cancel(TouchWidget w) {
      long t = SystemClock.uptimeMillis();
      // A cancel carries no position worth matching, so 0, 0 are passed.
      send(w, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 0, 0, 0));
   }

   private static void send(TouchWidget w, MotionEvent e) {
      w.onTouch(e);
      // recycle returns the event to the platform's pool once onTouch has returned, so a widget
      // must not keep the event beyond onTouch.
      e.recycle();
   }

   /** Drains the Controller's send queue: each entry is (code, value). */
   public static List<Pair> sent(Controller controller) throws ReflectiveOperationException {
      // Reads the private field named queue; renaming that field makes this throw
      // NoSuchFieldException.
      Field f = Controller.class.getDeclaredField("queue");
      f.setAccessible(true);
      Collection<?> queue = (Collection<?>) f.get(controller);
      List<Pair> out = new ArrayList<>();
      for (Object o : queue)
         out.add((Pair) o);
      // Cleared so the next call returns only what was queued since this one.
      queue.clear();
      return out;
   }

   /** The queue as "code=value ..." (floats to one decimal), drained. */
   public static String sentText(Controller controller) throws ReflectiveOperationException {
      StringBuilder b = new StringBuilder();
      for (Pair p : sent(controller)) {
         // Locale.US keeps the decimal point a dot; entries (5, 28f) and (7, 1) give "5=28.0 7=1".
         Object v = p.second instanceof Float ? String.format(Locale.US, "%.1f", p.second) : p.second;
         b.append(b.length() == 0 ? "" : " ").append(p.first).append('=').append(v);
      }
      return b.toString();
   }

   /** Records the bitmaps (with their paint's alpha), shifts, rotations and texts a widget draws. */
   public static class RecordingCanvas extends Canvas {
      public final List<Bitmap> bitmaps = new ArrayList<>();
      public final List<float[]> at = new ArrayList<>();
      public final List<Integer> alphas = new ArrayList<>();
      public final List<Float> shiftsY = new ArrayList<>();
      public final List<Float> rotations = new ArrayList<>();
      public final List<String> texts = new ArrayList<>();

      public RecordingCanvas() {
         // The 8x8 bitmap only gives the canvas a target; recorded bitmaps and texts never reach
         // its pixels because those overrides skip super.
         super(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
      }

      @Override
      public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
         bitmaps.add(bitmap);
         at.add(new float[] {left, top});
         // paint must be non-null here, since getAlpha is called on it.
         alphas.add(paint.getAlpha());
      }

      @Override
      public void translate(float dx, float dy) {
         // Only dy is recorded, but both shifts go to super so later rotations apply on the right
         // matrix.
         shiftsY.add(dy);
         super.translate(dx, dy);
      }

      @Override
      public void rotate(float degrees) {
         rotations.add(degrees);
         super.rotate(degrees);
      }

      @Override
      public void drawText(String text, float x, float y, Paint paint) {
         // Only the string is kept; position and paint are dropped.
         texts.add(text);
      }

      /** Draws of bitmaps of the given size. */
      public int count(int width, int height) {
         // Bitmaps are told apart by their size alone, so any two images of equal size count
         // together.
         int n = 0;
         for (Bitmap b : bitmaps)
            if (b.getWidth() == width && b.getHeight() == height)
               n++;
         return n;
      }
   }

   public static RecordingCanvas draw(Paintable p) {
      // A fresh canvas and Paint on each call, so the lists hold only this draw.
      RecordingCanvas c = new RecordingCanvas();
      p.draw(c, new Paint());
      return c;
   }
}

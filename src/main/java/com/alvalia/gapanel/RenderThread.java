package com.alvalia.gapanel;

import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Process;
import android.view.SurfaceHolder;

/**
 * Un hilo desde el cual lanza los eventos de animación.
 * Gestiona el bloqueo y liberación de la superficie.
 *
 */
public class RenderThread extends Thread {
    private final Object lock = new Object();

    /**
     * Upper bound on extra update() calls per frame after an overrun.
     */
    private final int maxCatchUp = 3;
    private final PanelSurfaceView panel;
    private Canvas frameCanvas;
    private SurfaceHolder surfaceHolder;
    private boolean paused = false;
    private int fps;
    private long frameNanos;
    private long frameStartNanos;
    private long frameElapsedNanos;
    private int missedFrames;
    private long sleepNanos;
    /**
     * Toggled by the surface callbacks. While false, no frame is updated or drawn.
     */
    public volatile boolean running = false;

    /**
     * Constructor
     *
     * @param panel Objeto de dibujado.
     * @param fps   Fotogramas por segundo.
     */
    public RenderThread(PanelSurfaceView panel, int fps) {
        setFps(fps);
        this.panel = panel;
    }

    /**
     * Pausa la animación.
     */
    public void pause() {
        synchronized (lock) {
            paused = true;
        }
    }

    /**
     * Establece los fotogramas por segundo.
     *
     * @param fps fotogramas por segundo.
     */
    public void setFps(int fps) {
        this.fps = fps;
        // Integer division, so fps 0 throws ArithmeticException. At 30 fps a frame is 33,333,333
        // ns.
        frameNanos = 1000000000 / fps;
    }

    /**
     * Resume la animación.
     */
    public void resumeRendering() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    /**
     * Obtiene los fotogramas por segundo.
     *
     * @return fps.
     */
    public int getFps() {
        return fps;
    }

    @Override
    public void run() {
        // Empieza el hilo. La prioridad se fija aquí, en el propio hilo de dibujado: el
        // constructor corre en el hilo de la interfaz.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_DISPLAY);
        sleepNanos = 0;

        // Consigue el SurfaceHolder.
        surfaceHolder = panel.getHolder();

        // The format is set before the first lockCanvas().
        surfaceHolder.setFormat(PixelFormat.RGB_565);

        // La animación funciona hasta que se detiene.
        while (!interrupted()) {
            if (running) {
                // Calcula cuanto tiempo ha tomado el fotograma.
                frameStartNanos = System.nanoTime();
                missedFrames = 0;

                panel.beginFrame();

                // Actualiza el contenido.
                panel.update();

                try {
                    // Bloquea el canvas.
                    frameCanvas = surfaceHolder.lockCanvas();
                    // lockCanvas() gives null while no surface is available. Rendering is then
                    // skipped, but update() has already run.
                    synchronized (surfaceHolder) {
                        if (frameCanvas != null) {
                            panel.render(frameCanvas);
                        }
                    }
                } catch (Exception ignored) {

                } finally {
                    // Siempre desbloquea el canvas.
                    if (frameCanvas != null) {
                        // Unlocked only when a canvas was obtained, even if render() threw.
                        surfaceHolder.unlockCanvasAndPost(frameCanvas);
                    }

                    // Calcula el tiempo.
                    frameElapsedNanos = System.nanoTime() - frameStartNanos;
                    // Negative after an overrun. For example, an 80 ms frame at 30 fps leaves
                    // -46.7 ms, the catch-up loop adds two extra update() calls, and it stops at
                    // 20 ms. Never more than maxCatchUp.
                    sleepNanos = frameNanos - frameElapsedNanos;

                    // Compensa el tiempo.
                    if (sleepNanos > 0) {
                        try {
                            // Milliseconds are truncated, so 33.3 ms sleeps 33.
                            sleep(sleepNanos / 1000000);
                        } catch (InterruptedException ignored) {
                        }
                    }

                    // Procesa perdidas.
                    // Las perdidas se tienen en cuenta para escribir los
                    // contenidos futuros. Simplemente avanza y escribe inmediatamente
                    // tomando las perdidas con actualizaciones.
                    while ((sleepNanos < 0) && (missedFrames < maxCatchUp)) {
                        panel.update();
                        sleepNanos += frameNanos;
                        ++missedFrames;
                    }
                }

                // Se detiene mientras esté en "pausa".
                synchronized (lock) {
                    // Blocks until resumeRendering() clears paused and notifies on the same lock.
                    while (paused && !isInterrupted()) {
                        try {
                            lock.wait();
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
            } else {
                // Waits for the notifyAll() of surfaceCreated() instead of spinning.
                synchronized (panel) {
                    try {
                        while (!running) {
                            panel.wait();
                        }
                    } catch (InterruptedException e) {
                        interrupt();
                    }
                }
            }
        }
    }
}

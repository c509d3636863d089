package com.alvalia.gapanel;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Panel principal de aplicación.
 */
public abstract class PanelSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * A Thread can start only once, so startOrResume() starts it on the first call and only
     * resumes it afterwards.
     */
    private final RenderThread renderThread;
    private boolean started;
    private final int fps;

    /**
     * Constructor.
     *
     * @param context Contexto de la aplicación.
     * @param fps    Fotogramas por segundo.
     */
    public PanelSurfaceView(Context context, int fps) {
        super(context);
        this.fps = fps;

        // Registra el callback para tener eventos de la superficie.
        getHolder().addCallback(this);

        // Creamos el hilo de animación.
        renderThread = new RenderThread(this, fps);
        setFocusable(true);
    }

    /**
     * El método de actualización. Debe ser implementado por las subclases.
     */
    public abstract void update();

    /**
     * El método de dibujado. Debe ser implementado por las subclases.
     */
    public abstract void render(Canvas canvas);

    /**
     * Prepara el comienzo del fotograma.
     */
    public abstract void beginFrame();

    /**
     * Arranca o continua la animación.
     */
    public void startOrResume() {
        // Later calls resume a paused thread instead of starting it again.
        if (!started) {
            renderThread.start();
            started = true;
        } else {
            renderThread.resumeRendering();
        }
    }

    /**
     * Pausa la animación.
     */
    public void pauseRendering() {
        renderThread.pause();
    }

    /**
     * Arranca o continua la animación.
     */
    public void start() {
        startOrResume();
    }

    /**
     * Pausa la animación.
     */
    public void pause() {
        pauseRendering();
    }

    /**
     * @return Número máximo de fotogramas por segundo.
     */
    public int getFps() {
        return fps;
    }

    /**
     * Obtiene los fotogramas por segundo.
     */
    public int getThreadFps() {
        // Reports the thread's frame rate, which setFps() can change. getFps() returns the value
        // given to the constructor.
        return renderThread != null ? renderThread.getFps() : 0;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Sin uso
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        synchronized (this) {
            // Inicia la animación.
            renderThread.running = true;
            notifyAll();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detiene la animación
        synchronized (this) {
            // After this, the loop stops drawing to the destroyed surface and the thread waits for
            // the next surfaceCreated().
            renderThread.running = false;
            synchronized (this) {
                notifyAll();
            }
        }
    }
}

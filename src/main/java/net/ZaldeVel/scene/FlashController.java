/*
 * Shows a flash overlay on the GUI and keeps it fitted to the edges of a tracked airframe. The
 * static request methods only set counters or flags. update, which has to run once per frame,
 * applies them. When the start countdown reaches zero it builds the effect and attaches its node
 * to the GUI node. A pending stop detaches the node, removes the effect from the effect manager
 * and hides the callback. handleEvent with code 1 chooses the airframe whose bounds are copied
 * into the effect on each frame. The effect and the counters are static, while owner, callback and
 * target belong to the single instance from getInstance.
 */
package net.ZaldeVel.scene;

import net.ZaldeVel.world.ModelPart;
import net.ZaldeVel.world.aircraft.Airframe;
import net.ZaldeVel.effect.FlashEffect;
import net.ZaldeVel.effect.EffectManager;
import net.ZaldeVel.effect.Effect;
import net.ZaldeVel.menu.UiScale;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.model.EntityEvent;
import net.ZaldeVel.control.EventListener;

public final class FlashController extends Tickable implements Effect, EventListener {

    /**
     * The one flash overlay that exists, or null. It is static so that isActive can report it
     * without the instance.
     */
    private static FlashEffect activeEffect = null;
    /**
     * Counts the update calls left before the effect is created. Zero means no start is pending.
     */
    private static int delayFrames = 0;
    private static boolean stopRequested = false;
    private static boolean finished = false;
    private static float baseSpeed = 0f;
    private static int fadeFrames = 0;
    /**
     * Airframe whose edges the overlay follows. While it is null, update leaves the effect's
     * bounds as they were last set.
     */
    private Airframe target;
    private static FlashController instance = null;
    /**
     * Supplies the game used to attach and detach the overlay node. update dereferences it
     * whenever it creates or removes an effect, so setOwner must come first.
     */
    private UiScale owner;
    private Visible callback = null;
    private float scaleX;
    private float scaleY;
    /**
     * Last bounds copied from the target, passed to the effect as left, top, right, bottom.
     */
    private float left = 0.0f;
    private float top = 0.0f;
    private float right = 0.0f;
    private float bottom = 0.0f;

    private FlashController() {

    }

    public void setOwner(UiScale owner, float scaleX, float scaleY) {
        this.owner = owner;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void setCallback(Visible callback) {
        this.callback = callback;
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FlashController getInstance() {
        if (instance == null) {
            instance = new FlashController();
        }
        return instance;
    }

    @Override
    public void update(long timeNanoseconds, long deltaNanoseconds) {

        // The decrement comes before the zero test. requestStart's value of 1 therefore creates
        // the effect on the very next update, and startDelayed's value of 10 creates it on the
        // tenth.
        if (delayFrames > 0) {
            delayFrames = delayFrames - 1;
            if (delayFrames == 0) {
                // A start while an effect already exists only shows the callback again, so
                // overlays never stack.
                if (activeEffect == null) {
                    activeEffect = new FlashEffect(owner, this);
                    EntityEvent e = new EntityEvent(activeEffect.getNode(), owner.getGame().getGuiNode());
                    owner.getGame().attach(e);
                }
                if (callback != null) {
                    callback.setVisible(true);
                }
            }
        }
        // Fading uses the same countdown scheme: triggerFade's 5 sets full fade on the fifth
        // update, but only if an effect exists at that moment.
        if (fadeFrames > 0) {
            fadeFrames = fadeFrames - 1;
            if (fadeFrames == 0) {
                if (activeEffect != null) {
                    activeEffect.setFade(1f);
                }
            }

        }

        // As in the shake controller, a stop request is honoured even when no effect exists, so it
        // cannot linger and remove the next effect.
        if (stopRequested) {
            // The stop check runs after the start countdown. A start and a stop that complete in
            // the same update therefore create the effect and remove it again at once.
            if (activeEffect != null) {
                EntityEvent e = new EntityEvent(activeEffect.getNode(), owner.getGame().getGuiNode());
                owner.getGame().detach(e);
                EffectManager.getInstance().remove(activeEffect);
                activeEffect = null;
            }
            stopRequested = false;
            if (callback != null) {
                callback.setVisible(false);
            }
        }

        // Bounds are refreshed before the effect's own update, so it draws at the target's current
        // edges.
        if (activeEffect != null) {
            if (target != null) {
                left = target.getLeft();
                top = target.getTop();
                right = target.getRight();
                bottom = target.getBottom();
                activeEffect.setBounds(left, top, right, bottom);
            }

        }

        if (activeEffect != null) {
            activeEffect.update(timeNanoseconds, deltaNanoseconds);
        }

    }

    /**
     * Only raises the flag. Removal and hiding happen in the next update.
     */
    public static void requestStop() {
        stopRequested = true;
    }

    /**
     * Schedules creation for the next update call.
     */
    public static void requestStart() {
        delayFrames = 1;
    }

    /**
     * Schedules creation for the tenth update call from now.
     */
    public static void startDelayed(int framesToDelay) {
        delayFrames = 10;
    }

    /**
     * Schedules a full fade five update calls from now.
     */
    public static void triggerFade() {
        fadeFrames = 5;
    }

    @Override
    public void reset() {

    }

    /**
     * Code 1 replaces the target. An event whose model part is an Airframe becomes the target, and
     * anything else clears it, including a null event. Other codes leave the target unchanged.
     */
    @Override
    public void handleEvent(AircraftModel event, int code) {
        //grabs info
        if (code == 1) {
            ModelPart object = null;
            if (event != null && (object = event.getModelPart()) instanceof Airframe) {
                target = (Airframe) object;
            } else {
                target = null;
            }

        }

    }

    /**
     * True from the update that creates the effect until the update that handles a stop.
     */
    public static boolean isActive() {
        if (activeEffect != null) {
            return true;
        }
        return false;
    }

    @Override
    public void setScaleX(float scale) {
        this.scaleX = scale;

    }

    @Override
    public void setScaleY(float scale) {
        this.scaleY = scale;

    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }
}

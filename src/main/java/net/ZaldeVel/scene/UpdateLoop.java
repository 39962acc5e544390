/*
 * Acts as the central per-frame driver. Other code registers model parts, updaters, groups,
 * entities, labels, listeners, triggers and timers, and queues load and text requests. update
 * walks all of these in a fixed order on each frame. Simulation uses a fixed-step accumulator:
 * elapsed time is added up and consumed in tickNanos slices, and each slice steps the free parts,
 * the updaters and the cameras. While the engine is paused, the accumulator is zeroed and free
 * parts are only prepared. The loop also counts down pending scene switches, runs first-frame
 * startup and measures FPS. Most methods synchronize on the single instance, so registration waits
 * for a running frame to finish.
 */
package net.ZaldeVel.scene;

import java.util.Iterator;
import java.util.Vector;

import net.ZaldeVel.control.EventListener;
import net.ZaldeVel.control.GuiHost;
import net.ZaldeVel.control.Engine;
import net.ZaldeVel.sky.Clock;
import net.ZaldeVel.sky.SkyDome;
import net.ZaldeVel.nifty.Hud;
import net.ZaldeVel.load.Dialogs;
import net.ZaldeVel.buttonassign.Onboarding;
import net.ZaldeVel.sound.AssetLoader;
import net.ZaldeVel.sound.LoadRequest;
import net.ZaldeVel.sound.MotorSoundManager;
import net.ZaldeVel.text.TextRenderer;
import net.ZaldeVel.text.TextRequest;
import net.ZaldeVel.model.AircraftModel;
import net.ZaldeVel.model.EntityEvent;
import net.ZaldeVel.model.RemoveEventA;
import net.ZaldeVel.model.RemoveEventB;
import net.ZaldeVel.world.ModelPart;
import net.ZaldeVel.world.particle.ParticleSystem;
import net.ZaldeVel.world.update.Updater;
import net.ZaldeVel.world.update.Weather;
import net.ZaldeVel.world.model.Label;
import net.ZaldeVel.world.group.ObjectGroup;
import net.ZaldeVel.world.entity.Entity;
import net.ZaldeVel.settings.GameSettings;
import net.ZaldeVel.settings.HudSettings;
import net.ZaldeVel.settings.Options;
import net.ZaldeVel.transition.FadeOut;
import net.ZaldeVel.transition.FadeIn;
import net.ZaldeVel.tutorial.Tutorial;

import org.openmali.vecmath2.Point3f;

public final class UpdateLoop implements EventListener {

    /**
     * update, addEntity and removeEntity all dereference this host, so it must be set before any
     * of them is used.
     */
    public final void setGame(GuiHost host) {
        game = host;
    }

    /**
     * setFrameRate overwrites this tick length. For example, 50 gives 20,000,000 ns, a 20 ms tick.
     * Because the field is static, every caller sees the same tick.
     */
    private static long tickNanos = 1000000; //max 1000 updates per second, will try to catch-up

    private static UpdateLoop instance;
    /**
     * register puts each part into one of three lists: objects, which are stepped per tick,
     * fixedObjects or lateObjects. unregister searches them in that same order.
     */
    private Vector objects;
    private Vector fixedObjects;
    private Vector lateObjects;
    private Vector updaters;
    private Vector groups;
    private Vector entities;
    private Vector labels;
    /**
     * Tickables updated once per frame whether or not the engine is paused.
     */
    private Vector listeners;
    private Vector triggers;
    private Vector timers;
    private Vector loadRequests;
    private Vector textRequests;

    /**
     * Scene switch driven by its countdown in update, or null when none is running.
     */
    private PendingTransition pendingEvent = null;

    private GuiHost game;

    //movement tick
    private long accumulatorNanos;
    /**
     * Tick counter kept between 1 and 10, used to run the weather update on every fifth tick.
     */
    private int frameCount;
    private long lastSyncNanos = 0L;

    private boolean resetRequested = false;
    /**
     * Real time summed since the last FPS report. fpsNanos adds one second per frame over the same
     * span.
     */
    private long fpsElapsedNanos;
    private long fpsNanos;
    private int fps;

    private long timeNanos;
    /**
     * Makes the startup block in update run on the first frame only.
     */
    private boolean firstRun = true;
    private float speed = 0;

    /**
     * Like the other remove helpers, this returns true only when the part was present, so
     * unregister can stop at the first list that held it.
     */
    private synchronized boolean removeLate(ModelPart object) {
        if (lateObjects.contains(object)) {
            lateObjects.remove(object);
            return true;
        }
        return false;
    }

    /**
     * Duplicate requests, by equals, are ignored. The queue is emptied after the next update
     * handles it.
     */
    public final synchronized void addLoadRequest(LoadRequest r) {
        if (!loadRequests.contains(r)) {
            loadRequests.add(r);
        }
    }

    /**
     * Duplicates are ignored. Queued text is drawn once in the next update and then dropped.
     */
    public final synchronized void addTextRequest(TextRequest r) {
        if (!textRequests.contains(r)) {
            textRequests.add(r);
        }
    }

    private synchronized boolean removeFixed(ModelPart object) {
        if (fixedObjects.contains(object)) {
            fixedObjects.remove(object);
            return true;
        }
        return false;
    }

    private synchronized boolean removeObject(ModelPart object) {
        if (objects.contains(object)) {
            objects.remove(object);
            return true;
        }
        return false;
    }

    public final synchronized boolean removeUpdater(Updater updater) {
        if (updaters.contains(updater)) {
            updaters.remove(updater);
            return true;
        }
        return false;
    }

    public final synchronized boolean removeGroup(ObjectGroup group) {
        if (groups.contains(group)) {
            groups.remove(group);
            return true;
        }
        return false;
    }

    /**
     * The entity's node is attached to the scene node only when the entity is newly added.
     * removeEntity detaches it only if the entity is present, so attach and detach stay paired.
     */
    public final synchronized void addEntity(Entity entity) {
        if (!entities.contains(entity)) {
            entities.add(entity);
            EntityEvent e = new EntityEvent(entity.getNode(), game.getSceneNode());
            game.attach(e);
        }
    }

    public final synchronized boolean removeEntity(Entity entity) {
        if (entities.contains(entity)) {
            entities.remove(entity);
            EntityEvent e = new EntityEvent(entity.getNode(), game.getSceneNode());
            game.detach(e);
            return true;
        }
        return false;
    }

    private synchronized void addLate(ModelPart object) {
        if (!lateObjects.contains(object)) {
            lateObjects.add(object);
        }
    }

    private synchronized void addFixed(ModelPart object) {
        if (!fixedObjects.contains(object)) {
            fixedObjects.add(object);
        }
    }

    private synchronized void addObject(ModelPart object) {
        if (!objects.contains(object)) {
            objects.add(object);
        }
    }

    public final synchronized void addUpdater(Updater updater) {
        if (!updaters.contains(updater)) {
            updaters.add(updater);
        }
    }

    public final synchronized void addListener(Tickable t) {
        if (!listeners.contains(t)) {
            listeners.add(t);
        }
    }

    public final synchronized void removeListener(Tickable t) {
        if (listeners.contains(t)) {
            listeners.remove(t);
        }
    }

    public final synchronized void addTrigger(Trigger t) {
        if (!triggers.contains(t)) {
            triggers.add(t);
        }
    }

    public final synchronized void removeTrigger(Trigger t) {
        if (triggers.contains(t)) {
            triggers.remove(t);
        }
    }

    public final synchronized void addTimer(Timer t) {
        if (!timers.contains(t)) {
            timers.add(t);
        }
    }

    public final synchronized void removeTimer(Timer t) {
        if (timers.contains(t)) {
            timers.remove(t);
        }
    }

    /**
     * The isFixed test is checked before isLate, so a part reporting both goes to the fixed list
     * only.
     */
    public final synchronized void register(ModelPart object) {
        if (object.isFixed()) {
            addFixed(object);
        } else if (object.isLate()) {
            addLate(object);
        } else {
            addObject(object);
        }
    }

    public final synchronized void addGroup(ObjectGroup og) {
        if (!groups.contains(og)) {
            groups.add(og);
        }
    }

    /**
     * Removes each non-null entity carried by the event, detaching its node. Then it removes the
     * event's part from the first list that contains it.
     */
    private synchronized void unregister(RemoveEventA event) {
        Vector v = event.getEntities();
        for (int i = 0; i < v.size(); i++) {
            if (v.get(i) != null) {
                Entity entity = (Entity) v.get(i);
                removeEntity(entity);
            }

        }
        ModelPart object = event.getModelPart();
        if (removeObject(object)) {
            return;
        }
        if (removeLate(object)) {
            return;
        }
        if (removeFixed(object)) {
            return;
        }

    }

    private synchronized void unregister(RemoveEventB event) {

        Vector v = event.getEntities();
        for (int i = 0; i < v.size(); i++) {
            if (v.get(i) != null) {
                Entity entity = (Entity) v.get(i);
                removeEntity(entity);
            }

        }
        ModelPart object = event.getModelPart();
        if (removeObject(object)) {
            return;
        }
        if (removeLate(object)) {
            return;
        }
        if (removeFixed(object)) {
            return;
        }

    }

    /**
     * Removal events go to the private overloads, which also drop their entities. Any other event
     * only removes its part. A null event fails both instanceof tests and reaches
     * event.getModelPart(), which throws NullPointerException.
     */
    public final synchronized void unregister(AircraftModel event) {
        if (event instanceof RemoveEventA) {
            RemoveEventA event2 = null;
            if ((event2 = (RemoveEventA) event) != null) {
                unregister(event2);
                return;
            }
        } else if (event instanceof RemoveEventB) {
            RemoveEventB event2 = null;
            if ((event2 = (RemoveEventB) event) != null) {
                unregister(event2);
                return;
            }
        } else {
            ModelPart object = event.getModelPart();
            if (removeObject(object)) {
                return;
            }
            if (removeLate(object)) {
                return;
            }
            if (removeFixed(object)) {
                return;
            }
        }

    }

    public final synchronized void addLabel(Label label) {
        if (!labels.contains(label)) {
            labels.add(label);
        }
    }

    public final synchronized void removeLabel(Label label) {
        if (labels.contains(label)) {
            labels.remove(label);
        }
    }

    /**
     * All collections start empty. The game host is not set here and must come from setGame.
     */
    private UpdateLoop() {
        objects = new Vector();
        fixedObjects = new Vector();
        lateObjects = new Vector();
        updaters = new Vector();
        groups = new Vector();
        entities = new Vector();
        labels = new Vector();
        listeners = new Vector();
        triggers = new Vector();
        timers = new Vector();
        loadRequests = new Vector();
        textRequests = new Vector();
        accumulatorNanos = 0L;
        frameCount = 0;
        fpsNanos = 0L;
        fpsElapsedNanos = 0L;

        speed = 0.0f;
    }

    /**
     * Creates the loop on the first call and returns that same object afterwards.
     */
    public static UpdateLoop getInstance() {
        if (instance == null) {
            instance = new UpdateLoop();
        }
        return instance;
    }

    /**
     * Runs once per rendered frame. The order is resize, pending transition, first-run setup,
     * asset requests, timers, then simulation (skipped while paused), listeners, text, labels,
     * clock, FPS, triggers, and finally the game's own refresh and advance.
     */
    public final synchronized void update(long timeNanoseconds, long deltaNanoseconds) {

        // Stored first so that getMillis, getMicros and getNanos give this frame's time to
        // everything called below.
        timeNanos = timeNanoseconds;

        // The new size is clamped to at least 100 by 50 before the scene is resized.
        if (game.wasResized()) {
            int w = Math.max(game.getCamera().getWidth(), 100);
            int h = Math.max(game.getCamera().getHeight(), 50);
            game.getSceneLoader().resize(w, h, false);
            game.updateViewport();

        }

        // The switch countdown stands still while a fade runs. On each counted frame it drops by
        // one. At 14 it deactivates the game and calls onSwitch, at 5 it loads by type, and at 0
        // it calls onDone and clears itself. Starting from 15, for example, onSwitch fires on the
        // first counted frame, the load nine frames later and onDone five after that. A start
        // below 14 skips onSwitch.
        if (!FadeOut.getInstance().isRunning() && !FadeIn.getInstance().isRunning()) {
            if (pendingEvent != null) {
                pendingEvent.countdown = pendingEvent.countdown - 1;
                if (pendingEvent.countdown == 14) {
                    game.setActive(false);
                    pendingEvent.listener.onSwitch();

                } else if (pendingEvent.countdown == 5) {

                    switch (pendingEvent.type) {
                        case newAirport:
                            game.getSceneLoader().loadAirport(pendingEvent.airport, pendingEvent.gate, false, false, 1);
                            break;
                        case loadBasicObjects:
                            game.getSceneLoader().loadBasicObjects(pendingEvent.scenery, pendingEvent.aircraft, pendingEvent.startPosition, pendingEvent.startRotation, 1, true);
                            break;
                        case loadFlight:
                            game.loadFlight(pendingEvent.flight, pendingEvent.startPosition, pendingEvent.startRotation, 1);
                            break;
                        default:
                            break;
                    }

                }

                if (pendingEvent.countdown == 0) {
                    pendingEvent.listener.onDone();
                    pendingEvent = null;
                }
            }
        }

        if (firstRun) {
            game.startUp();
            Hud.getInstance().init(game);

            // The warning names whichever of sound and joystick is missing. Onboarding is
            // considered only when both are found.
            boolean soundFound = game.hasSound();
            boolean joystickFound = game.getInput().hasAvailableController();
            boolean devicesFound = true;

            if (!soundFound && !joystickFound) {
                Dialogs.getInstance().showWarning("No Joystick found. openAL sound driver couldn't be found");
                devicesFound = false;

            } else if (!soundFound) {
                Dialogs.getInstance().showWarning("openAL sound driver couldn't be found");
                devicesFound = false;

            } else if (!joystickFound) {
                Dialogs.getInstance().showWarning("No Joystick found");
                devicesFound = false;
            }

            //start easy begineers procedure, first check if audio and 
            // joystick are configured
            if (devicesFound) {
                // The guided setup runs only on the first launch with setup not yet done. It
                // pauses the engine and hides the start screen. In every other case the start
                // screen is shown.
                if (!game.isSetupDone()
                        && game.getLaunchCount() == 1) {
                    //start easy beginer cfg
                    Hud.getInstance().hideStartScreen();
                    Engine.getInstance().pause();
                    new Onboarding(game);
                } else {
                    Hud.getInstance().showStartScreen();
                }
            } else {
                Hud.getInstance().showStartScreen();
            }
            if (game.moveModel != null) {
                game.moveModel.reset();
                game.moveModel.setAxisSensitivity(1, HudSettings.getInstance().getSensitivity());
                game.moveModel.setAxisSensitivity(2, HudSettings.getInstance().getSensitivity());
            }

            firstRun = false;

        }

        // In each request, load takes precedence over clear and clear over unload. A request with
        // none of the three flags set does nothing.
        Iterator iter = loadRequests.iterator();
        while (iter.hasNext()) {
            LoadRequest r = (LoadRequest) iter.next();
            if (r.load) {
                AssetLoader.getInstance().load(game.getAssetManager(), r.path, r.name);
            } else if (r.clear) {
                AssetLoader.getInstance().unloadAll();
            } else if (r.unload) {
                AssetLoader.getInstance().unload(r.name);
            }
        }
        loadRequests.clear();

        // The scan stops at the first timer that elapses, and only that one is removed. Timers
        // after it are not advanced on this frame.
        Timer doneTimer = null;
        iter = timers.iterator();
        while (iter.hasNext()) {
            Timer t = (Timer) iter.next();
            if (t.elapse(deltaNanoseconds)) {
                doneTimer = t;
                break;
            }
        }

        if (doneTimer != null
                ) {
            timers.remove(doneTimer);
        }

        // The accumulator is zeroed so that time spent paused is not replayed as a burst of ticks
        // on resume. Free parts are still prepared on every frame.
        if (Engine.getInstance().isPaused()) {
            accumulatorNanos = 0L;
            iter = objects.iterator();
            while (iter.hasNext()) {
                ModelPart object = (ModelPart) iter.next();
                object.prepare();
            }

        } else {
            //first late ones
            iter = lateObjects.iterator();
            // Late and fixed parts update once per frame with the real delta, outside the tick
            // loop.
            while (iter.hasNext()) {
                ModelPart object = (ModelPart) iter.next();
                object.updateLate(timeNanoseconds);
                object.getNode().update(timeNanoseconds, deltaNanoseconds);
            }
            iter = fixedObjects.iterator();
            while (iter.hasNext()) {
                ModelPart object = (ModelPart) iter.next();
                object.updateFixed(timeNanoseconds, deltaNanoseconds);
                object.getNode().update(timeNanoseconds, deltaNanoseconds);

            }
            accumulatorNanos += deltaNanoseconds; //the time since last calculated

            // For example, 3.5 ms accumulated with a 1 ms tick gives 3 loops and leaves 0.5 ms for
            // the next frame.
            int loops = (int) (accumulatorNanos / tickNanos); //determine how many we should loop for
            int currentLoop = 0;

            // A frame is relaxed when it spans more than 1000 ticks, which is over one second at
            // the default tick. Free parts then take a single coarse step on the first tick only,
            // while updaters and cameras still run on every tick.
            boolean relaxed = (deltaNanoseconds / tickNanos) > 1000L;

            while (accumulatorNanos >= tickNanos) {
                frameCount += 1;

                // frameCount cycles 1 to 10, because 11 wraps to 1, so the weather updates on
                // counts 5 and 10, once every five ticks.
                if (frameCount % 5 == 0) {
                    GameSettings.getInstance();
                    Weather.getInstance().update(true);

                }

                if (frameCount > 10) {

                    frameCount = frameCount - 10;

                }

                iter = objects.iterator();

                while (iter.hasNext()) {
                    ModelPart object = (ModelPart) iter.next();
                    // Each part is prepared once per frame, before its first step. Normal steps
                    // receive the tick index and the loop total, e.g. 0, 1, 2 of 3.
                    if (currentLoop == 0) {
                        object.prepare();
                    }
                    if (relaxed) {
                        if (currentLoop == 0) {
                            object.step(true, 0, 1);
                        }
                    } else {
                        object.step(false, currentLoop, loops);
                    }
                }
                iter = updaters.iterator();
                while (iter.hasNext()) {
                    Updater updater = (Updater) iter.next();
                    updater.step();
                }
                currentLoop = currentLoop + 1;
                accumulatorNanos -= tickNanos;

                // Cameras advance by a constant 0.001 on each tick. A second camera is updated
                // only when Cameras reports one.
                Cameras.get(1).update(0.001f);
                if (Cameras.hasSecond()) {
                    Cameras.get(2).update(0.001f);
                }

            }
            // Every object is synced each half second.
            boolean syncDue = timeNanoseconds > lastSyncNanos + 500000000L;
            // After all ticks, each free part gets one per-frame update and its node is updated.
            iter = objects.iterator();
            while (iter.hasNext()) {
                ModelPart object = (ModelPart) iter.next();

                object.update(timeNanoseconds);

                object.getNode().update(timeNanoseconds, deltaNanoseconds);
                if (syncDue) {
                    object.sync();
                }

            }
            // The timestamp is moved only after the loop, so every part syncs on the same frame.
            if (syncDue) {
                lastSyncNanos = timeNanoseconds;
            }

            // The sky follows camera 1. A sky cube also follows camera 2 when that camera exists.
            SkyDome sky = game.getSkyDome();
            if (sky != null) {
                sky.setSkyPosition(Cameras.get(1).getPosition());
                if (sky.isSkyCube()
                        && Cameras.hasSecond()) {
                    sky.setSkyCubePosition(Cameras.get(2).getPosition());
                }

            }

            // Updaters finish once per frame, after every tick has stepped them.
            iter = updaters.iterator();
            while (iter.hasNext()) {
                Updater updater = (Updater) iter.next();
                updater.finish();
            }

            iter = groups.iterator();
            while (iter.hasNext()) {
                ObjectGroup og = (ObjectGroup) iter.next();
                og.update(deltaNanoseconds);
            }

            iter = entities.iterator();
            while (iter.hasNext()) {
                Entity entity = (Entity) iter.next();
                entity.update(deltaNanoseconds);
            }

        }
        // Listeners run even while paused, so their countdowns keep moving.
        iter = listeners.iterator();
        while (iter.hasNext()) {
            Tickable tick = (Tickable) iter.next();
            tick.update(timeNanoseconds, deltaNanoseconds);
        }

        // Drawn text is discarded after this frame, so a caller must queue it again on each frame
        // to keep it on screen.
        if (textRequests.size() > 0) {
            iter = textRequests.iterator();
            while (iter.hasNext()) {
                TextRequest r = (TextRequest) iter.next();
                TextRenderer.getInstance().render(r.x, r.y, r.text, true);
            }
            textRequests.removeAllElements();

        }

        // Each label is turned to face camera 1.
        if (labels.size() > 0) {

            Point3f camPos = Cameras.get(1).getPosition();
            iter = labels.iterator();
            while (iter.hasNext()) {
                Label label = (Label) iter.next();
                label.lookAt(camPos);
            }

        }

        Clock.getInstance().advance(deltaNanoseconds);
        ParticleSystem.getInstance().update(timeNanoseconds);

        // A reset requested at any time is applied once, here, during the next update.
        if (resetRequested) {
            resetRequested = false;
            Tutorial.getInstance().reset();

        }

        // every frame adds one second, so the ratio to the elapsed time gives frames per second
        fpsElapsedNanos += deltaNanoseconds;
        fpsNanos += 1000 * 1000 * 1000L;

        // For example, 60 frames of 16,666,667 ns sum to 1,000,000,020 ns on the 60th frame. Then
        // 60,000,000,000 divided by that truncates to 59.
        if (fpsElapsedNanos >= 1 * 1000 * 1000 * 1000L) {
            fps = (int) (fpsNanos / fpsElapsedNanos);
            fpsNanos = 0;
            fpsElapsedNanos = 0;
            game.setFps(fps);
        }

        // As with timers, only the first trigger that fires is removed. Triggers after it are not
        // checked on this frame.
        Trigger markForRemove = null;
        iter = triggers.iterator();
        while (iter.hasNext()) {
            Trigger trigger = (Trigger) iter.next();
            if (trigger.check(timeNanoseconds, deltaNanoseconds)) {
                markForRemove = trigger;
                break;
            }
        }

        if (markForRemove != null
                ) {
            triggers.remove(markForRemove);
        }

        game.refresh();

        // For example, 16,666,667 ns becomes about 0.0167 s for the game and engine sound.
        float deltaToSeconds = deltaNanoseconds * 0.000000001f;
        game.advance(deltaToSeconds);

        if (Options.getInstance().isSoundEnabled()) {
            MotorSoundManager.getInstance().update(deltaToSeconds);

        }

    }

    public final void setFrameRate(int frameRateInFps) {

        applyFrameRate(frameRateInFps);
    }

    /**
     * The value 1e9 divided by the rate is truncated to an int, so 60 gives 16,666,666 ns. A rate
     * of 0 gives Infinity, which the cast turns into Integer.MAX_VALUE.
     */
    private synchronized void applyFrameRate(int frameRateInFps) {

        tickNanos = (int) (1000000000d / frameRateInFps);
    }

    @Override
    public final synchronized void handleEvent(AircraftModel event, int code) {
    }

    public final synchronized void requestReset() {
        resetRequested = true;
    }

    /**
     * Derived from the timestamp passed to the latest update, and 0 before the first one.
     */
    public final long getMillis() {
        return this.timeNanos / (1 * 1000 * 1000);
    }

    public final long getMicros() {
        return this.timeNanos / (1 * 1000);
    }

    public final long getNanos() {
        return this.timeNanos;
    }

    /**
     * Replaces any switch under way, so the countdown restarts from the new event's value.
     */
    public final synchronized void setPendingEvent(PendingTransition event) {
        pendingEvent = event;

    }

    /**
     * The scene switch under way, null when there is none.
     */
    public final synchronized PendingTransition getPendingEvent() {
        return pendingEvent;
    }

}

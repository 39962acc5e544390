/*
 * Plain Serializable snapshot of one player's flight state, not itself a network message. It holds
 * a 3x3 matrix, position, velocity and ef vectors, and the pitch, nick, roll and yaw values. It
 * adds rotor values, stall and tail-saturation values kept separately for sound and display, a
 * crash/smoke value and a time. It ends with animation values for gear, flaps, airbrake, engine
 * and per-surface stall.
 */
package Messages;

import java.io.Serializable;

public class RemoteStatus implements Serializable
{
        public short playerID;
        /**
         * rot00 to rot22 hold the matrix by row and then column, so rot12 is row 1, column 2.
         */
        public float rot00;
        public float rot01;
        public float rot02;
        public float rot10;
        public float rot11;
        public float rot12;
        public float rot20;
        public float rot21;
        public float rot22;
        public float posX;
        public float posY;
        public float posZ;
        public float velX;
        public float velY;
        public float velZ;	
        public float efX;
        public float efY;
        public float efZ;
        public float pitch;
        public float nick;
        public float roll;
        public float yaw;
        public float relativeOmegaRotor;
        public float relativeOmegaRotorAxis;
        public float stallRateForSound;
        public float stallRateForDisplay;
        public float tailSaturationForSound;
        public float tailSaturationForDisplay;
        public float isCrashingAndSmoke;
        public long time;
        //Animation Value
        public float animationValue; 
        public float landingGearValue;
        public float flaps;
        public float airbrake;
        public float foldOutEngineValue;
        public float leftWingStall;
        public float rightWingStall;
        public float elevatorStall;
        public float rudderStall;
}

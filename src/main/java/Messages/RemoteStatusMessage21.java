/*
 * Realtime player message with the same flight fields as RemoteStatus up to time. It has
 * isCrashing in place of isCrashingAndSmoke, stall and tail-saturation values split for sound and
 * display, and none of the animation values.
 */
package Messages;

import com.captiveimagination.jgn.message.RealtimeMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;

public class RemoteStatusMessage21 extends RealtimeMessage implements PlayerMessage
{
        public short playerID;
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
        public float isCrashing;
        public long time;
        
        /**
         * The realtime ID is playerID boxed to a Short. Messages from one player therefore compare
         * equal by ID, and each player forms its own stream.
         */
        public Object getRealtimeId() 
        {
			return playerID;
		}
}

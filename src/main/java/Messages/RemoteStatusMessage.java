/*
 * Realtime player message with a shorter status layout than RemoteStatus. It has no ef vector, a
 * single stallRate, isCrashing instead of the crash/smoke value, and no animation fields.
 */
package Messages;

import com.captiveimagination.jgn.message.RealtimeMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;

public class RemoteStatusMessage extends RealtimeMessage implements PlayerMessage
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
        public float pitch;
        public float nick;
        public float roll;
        public float yaw;
        public float relativeOmegaRotor;
        public float relativeOmegaRotorAxis;
        public float stallRate;
        public float isCrashing;
        public long time;
        
        /**
         * Returns playerID autoboxed to a Short, so two messages for the same player have equal
         * realtime IDs and different players stay apart.
         */
        public Object getRealtimeId() 
        {
				return playerID;
		}
}

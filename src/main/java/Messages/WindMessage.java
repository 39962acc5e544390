/*
 * Certified, timestamped player message with wind settings: a continuous velocity and direction, a
 * turbulent velocity amplitude, two time constants and an integer lightness.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

public class WindMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage
{
        public double continuousVelocity;
        public double continuousDirection;
        public double turbulentVelocityAmplitude;
        public double timeConstantAmplitude;
        public double timeConstantAngular;
        public int lightness;
}

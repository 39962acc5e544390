/*
 * Certified player message naming a participant by short ID. As a PriorityMessage, each new
 * instance gets priority 3.
 */
package Messages;

import com.captiveimagination.jgn.message.PriorityMessage;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;

public class StillAliveMessage extends PriorityMessage implements CertifiedMessage, PlayerMessage 
{
    public short whoShouldBeAlive;
    
    public StillAliveMessage()
    {
		setPriority((byte) 3);
    }
}

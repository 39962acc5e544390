/*
 * Certified, timestamped message that describes a scene: an environment file and type, a start
 * position, and arrays of utility files, types and x, y and z positions.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

public class SceneDescriptionMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage
{
	public String environmentFile;
	
	public String environmentType;
	
	public float startPositionX, startPositionY, startPositionZ;
	
	public String utilityFile[];
	
	public String utilityType[];
	
	public float utilityPosX[], utilityPosY[], utilityPosZ[];
}

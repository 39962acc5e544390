/*
 * Certified, timestamped player message that describes one participant. It carries an ID, a name,
 * an operating system name, an address and port, a helicopter path and a password. A version
 * number is split into version, subversion and revision.
 */
package Messages;

import com.captiveimagination.jgn.message.Message;
import com.captiveimagination.jgn.message.type.CertifiedMessage;
import com.captiveimagination.jgn.message.type.PlayerMessage;
import com.captiveimagination.jgn.message.type.TimestampedMessage;

import java.net.InetAddress;

public class PlayerAndHelicopterDescriptionMessage extends Message implements CertifiedMessage, PlayerMessage, TimestampedMessage
{
    public short id;
    public String playerName;
    public String osName;
    public InetAddress inetAddress;
    public int port;
    public String helicopterPath;
    public String password;
    public int version;
    public int subversion;
    public int revision;
}

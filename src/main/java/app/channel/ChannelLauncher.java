/*
 * Gives callers one static method for opening a channel. It passes the transmit object, context
 * string, source, channel id and fragment manager unchanged to the channel component's companion.
 */
package app.channel;

import androidx.fragment.app.FragmentManager;

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit;
import com.ixvonex.module.channel_interface.IChannelComponent;

import kotlin.jvm.JvmStatic;

public final class ChannelLauncher {

    static {
        // Loads the channel component's companion together with this class
        IChannelComponent.Companion companion = IChannelComponent.Companion;
    }

    @JvmStatic
    public static void openChannel(ILanvoTixTransmit transmit, String context, String from, String channelId, FragmentManager fragmentManager) {
        // No argument is checked or altered here; the values go through in the order they were
        // received.
        IChannelComponent.Companion.goToChannel(transmit, context, from, channelId, fragmentManager);
    }

}

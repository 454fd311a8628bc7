package cn.evvitra.ad.inland.base;

import cn.evvitra.ad.inland.R;

import java.util.Random;

/**
 * The images of the rain. Packet ids 0 to 4 are the red packet at full size and at 90, 80, 70
 * and 60 percent; effect ids are drawables.
 */
public final class RedPacketImages {
    public static final int[] packetImageIds = {0, 1, 2, 3, 4};
    public static final int[] effectImageIds = {R.drawable.evvitra_red_packet_effect, R.drawable.evvitra_red_packet_open};
    public static final Random random = new Random();

    private RedPacketImages() {
    }
}

package cn.evvitra.ad.inland.base;

/**
 * One falling image of the rain: its position, which image it draws (RedPacketImages) and its
 * kind (12 for the slower effect images).
 */
public class RedPacketParticle {
    public int x;
    public int y;
    public int imageId;
    public int kind;

    public RedPacketParticle(int x, int y) {
        this.x = x;
        this.y = y;
    }
}

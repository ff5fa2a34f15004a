// Stand-in for Forge's NetworkEvent (not the real Forge). Context runs enqueued work at once, on
// the receiving side's main thread, which in the stand-in host is the only thread.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /**
         * Forge schedules the work on the main thread and returns a CompletableFuture. This stub
         * runs it at once and returns nothing.
         */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        /** Nothing in the stand-in reads it: every message is handled where it is received. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}

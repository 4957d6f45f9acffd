package io.netty.channel.epoll;

import io.netty.buffer.ByteBuf;
import io.netty.util.internal.PlatformDependent;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * Shared utilities for {@code UnixChannel} implementations. Must not be instantiated.
 */
public final class UnixChannelUtil {

    private UnixChannelUtil() {
    }

    /**
     * @return {@code true} if the {@link ByteBuf} data needs to be copied into intermediate buffer before writing
     *
     * @see Native#IOV_MAX
     */
    public static boolean isBufferCopyNeededForWrite(ByteBuf byteBuf) {
        return isBufferCopyNeededForWrite(byteBuf, Native.IOV_MAX);
    }

    /**
     * Checks if buffer copy needed.
     */
    static boolean isBufferCopyNeededForWrite(ByteBuf byteBuf, int iovMax) {
        // A buffer with a native memory address is written directly. Otherwise a copy is needed
        // for a heap buffer, or for a direct buffer split into more NIO buffers than iovMax, e.g.
        // 1025 with iovMax 1024.
        return !byteBuf.hasMemoryAddress() && (!byteBuf.isDirect() || byteBuf.nioBufferCount() > iovMax);
    }

    /**
     * Returns remoteAddr when the socket reported nothing, the rebuilt address when possible, and
     * otherwise the socket's address unchanged.
     */
    public static InetSocketAddress computeRemoteAddr(InetSocketAddress remoteAddr, InetSocketAddress osRemoteAddr) {
        if (osRemoteAddr != null) {
            // getHostString only exists from Java 7.
            if (PlatformDependent.javaVersion() >= 7) {
                // Keep the host string of remoteAddr but use the address bytes and port reported by the socket.
                try {
                    return new InetSocketAddress(
                        InetAddress.getByAddress(remoteAddr.getHostString(),
                            osRemoteAddr.getAddress().getAddress()), osRemoteAddr.getPort());
                } catch (UnknownHostException ignore) {
                    // Fall back to the address reported by the socket.
                }
            }
        } else {
            osRemoteAddr = remoteAddr;
        }
        return osRemoteAddr;
    }
}

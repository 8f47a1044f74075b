package standin.headset;

import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

/**
 * Stand-in headset, SPP side (not app code): the headset's end of the RFCOMM socket the library
 * opens. It reads the bytes the library writes, takes the SPP frames apart (0x13, 0xA0 | size >> 8,
 * size & 0xFF, CPL chunk, CRC16-MCRF4XX over header and chunk, low byte first), joins the CPL
 * chunks (header seq << 1 | more) into CPP messages for StandInHeadset, and frames its answers the
 * same way. One thread does all the reading and writing of the pipes, so their ends stay alive.
 */
final class SppLink implements Consumer<byte[]> {
    private static final int CHUNK = 506;
    private final StandInHeadset headset;
    private final BluetoothSocket socket;
    private final InputStream fromPhone;
    private final OutputStream toPhone;
    private final LinkedBlockingQueue<byte[]> outbox = new LinkedBlockingQueue<>();
    private final ByteArrayOutputStream frames = new ByteArrayOutputStream();
    private final ByteArrayOutputStream message = new ByteArrayOutputStream();
    private int expected;

    SppLink(StandInHeadset headset, BluetoothSocket socket, InputStream fromPhone, OutputStream toPhone) {
        this.headset = headset;
        this.socket = socket;
        this.fromPhone = fromPhone;
        this.toPhone = toPhone;
        Thread t = new Thread(this::run, "stand-in headset " + headset.family + " (SPP)");
        t.setDaemon(true);
        t.start();
    }

    /** A CPP message from the headset: cut into CPL chunks, each in an SPP frame. */
    @Override
    public void accept(byte[] cpp) {
        int count = Math.max(1, (cpp.length + CHUNK - 1) / CHUNK);
        for (int i = 0; i < count; i++) {
            byte[] data = Arrays.copyOfRange(cpp, i * CHUNK, Math.min(cpp.length, (i + 1) * CHUNK));
            byte[] frame = new byte[data.length + 6];
            frame[0] = 0x13;
            frame[1] = (byte) (0xA0 | (data.length + 1) >> 8);
            frame[2] = (byte) (data.length + 1);
            frame[3] = (byte) (i << 1 | (i < count - 1 ? 1 : 0));
            System.arraycopy(data, 0, frame, 4, data.length);
            int crc = crc(frame, 0, frame.length - 2);
            frame[frame.length - 2] = (byte) crc;
            frame[frame.length - 1] = (byte) (crc >> 8);
            outbox.add(frame);
        }
    }

    private void run() {
        boolean connected = false;
        long opened = System.currentTimeMillis();
        headset.attach(this);
        try {
            byte[] buffer = new byte[1024];
            while (true) {
                if (socket.isConnected()) connected = true;
                else if (connected) break;
                // The headset left range (another family, or none, is chosen) or the phone's Bluetooth went off: the link drops.
                if (StandInHeadset.at(headset.family.mac) != headset) break;
                byte[] out;
                while ((out = outbox.poll()) != null) {
                    toPhone.write(out);
                    toPhone.flush();
                }
                int n = fromPhone.available();
                if (n > 0) {
                    int read = fromPhone.read(buffer, 0, Math.min(n, buffer.length));
                    frames.write(buffer, 0, read);
                    takeFrames();
                    continue;
                }
                if (connected && System.currentTimeMillis() - opened > 60_000 && headset.battery() > 5) {
                    opened = System.currentTimeMillis();
                    headset.setBattery(headset.battery() - 1);
                }
                Thread.sleep(5);
            }
        } catch (IOException | InterruptedException closed) {
            // the phone closed the socket
        } finally {
            headset.detach(this);
        }
    }

    private void takeFrames() {
        byte[] data = frames.toByteArray();
        int start = 0;
        while (data.length - start >= 6) {
            if ((data[start] & 0xFF) != 0x13 || (data[start + 1] & 0xF0) != 0xA0) {
                start++;
                continue;
            }
            int size = (data[start + 1] & 0x0F) << 8 | (data[start + 2] & 0xFF);
            int end = start + 3 + size + 2;
            if (data.length < end) break;
            int crc = (data[end - 2] & 0xFF) | (data[end - 1] & 0xFF) << 8;
            if (crc == crc(data, start, 3 + size)) chunk(Arrays.copyOfRange(data, start + 3, start + 3 + size));
            start = end;
        }
        frames.reset();
        frames.write(data, start, data.length - start);
    }

    private void chunk(byte[] chunk) {
        if (chunk.length == 0) return;
        int seq = (chunk[0] & 0xFF) >> 1;
        if (seq == 0) message.reset();
        else if (seq != expected) {
            message.reset();
            expected = 0;
            return;
        }
        message.write(chunk, 1, chunk.length - 1);
        expected = seq + 1;
        if ((chunk[0] & 1) == 0) {
            byte[] cpp = message.toByteArray();
            message.reset();
            expected = 0;
            headset.receive(cpp);
        }
    }

    static int crc(byte[] data, int offset, int length) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8408 : crc >>> 1;
        }
        return crc;
    }
}

/*
 * Starts the stand-ins of the outside services on 127.0.0.1 (the sign-in service stand-in,
 * LidsStandIn, and the app's replacement REST server, AstroServer, which also takes the Elvoro
 * uploads) and points the app at them through the system properties lids.host, astro.base_url and
 * elvoro.base_url. Used by the start and by tests.
 */
package standin;

import java.io.IOException;

public final class StandIns implements AutoCloseable {

    public final LidsStandIn lids;
    public final AstroServer astro;

    private StandIns(LidsStandIn lids, AstroServer astro) {
        this.lids = lids;
        this.astro = astro;
    }

    /** Starts both servers on free ports and sets the system properties to their URLs. */
    public static StandIns start() throws IOException {
        return start(0, 0);
    }

    /** As start(), on the given ports (0: any free port). */
    public static StandIns start(int lidsPort, int astroPort) throws IOException {
        LidsStandIn lids = new LidsStandIn(lidsPort);
        AstroServer astro = new AstroServer(astroPort, lids::accountOf);
        System.setProperty("lids.host", lids.baseUrl());
        System.setProperty("astro.base_url", astro.baseUrl());
        System.setProperty("elvoro.base_url", astro.baseUrl());
        return new StandIns(lids, astro);
    }

    /** Stops both servers and clears the system properties. */
    @Override
    public void close() {
        System.clearProperty("lids.host");
        System.clearProperty("astro.base_url");
        System.clearProperty("elvoro.base_url");
        lids.close();
        astro.close();
    }

    /** Runs the stand-ins until the process is stopped: java standin.StandIns [lidsPort astroPort]. */
    public static void main(String[] args) throws IOException {
        StandIns standIns = args.length == 2
                ? start(Integer.parseInt(args[0]), Integer.parseInt(args[1])) : start();
        System.out.println("lids.host=" + standIns.lids.baseUrl());
        System.out.println("astro.base_url=" + standIns.astro.baseUrl());
    }
}

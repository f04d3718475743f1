/*
 * Embedded NanoHTTPD server that is created once and shared. address starts it as a daemon and
 * builds the page URL from the first non-loopback IPv4 address it finds. Every request gets the
 * same form. A POST is parsed first so its fields can be read, and its name and url go to
 * SubmitClickListener.push, which ignores an empty url.
 */
package com.lorretec;

import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import fi.iki.elonen.NanoHTTPD;

/** Lets a phone push a live source: a form page whose POST of name and url adds it to the open dialog. */
public final class PushServer extends NanoHTTPD {
    private static final String FORM = "<html><body><form method=\"post\">"
            + "<input name=\"name\" placeholder=\"Name\"><input name=\"url\" placeholder=\"URL\">"
            + "<button>Push</button></form></body></html>";
    /**
     * Assigned only inside the synchronized address method, so concurrent callers share one
     * server.
     */
    private static PushServer running;

    private PushServer(int port) {
        super(port);
    }

    /** Starts the server once, on the port of the "push_port" setting, and returns its page address. */
    public static synchronized String address() {
        if (running == null) {
            // Without a push_port setting the server uses port 9978.
            running = new PushServer(Hawk.get("push_port", 9978));
            try {
                // A start failure is only logged; running stays set, so later calls return this
                // same instance without starting it again.
                running.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
            } catch (IOException e) {
                Logger.getLogger("PushServer").log(Level.WARNING, "push server did not start", e);
            }
        }
        return "http://" + localAddress() + ":" + running.getListeningPort() + "/";
    }

    private static String localAddress() {
        try {
            // Returns the first non-loopback IPv4 address in enumeration order; with none, or when
            // listing the interfaces fails, it falls back to the loopback address.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException ignored) {
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    @Override
    public Response serve(IHTTPSession session) {
        if (Method.POST.equals(session.getMethod())) {
            try {
                // parseBody must run before getParms, or the POST's form fields are not available;
                // the map receives any file parts and is then discarded.
                session.parseBody(new HashMap<>());
            } catch (IOException | ResponseException e) {
                // A malformed body gets a 400 response with the exception message, and nothing is
                // pushed.
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
            }
            Map<String, String> params = session.getParms();
            SubmitClickListener.push(params.get("name"), params.get("url"));
        }
        // The form has no action, so it posts back to the same path; after a push the page shows
        // the empty form again.
        return newFixedLengthResponse(Response.Status.OK, MIME_HTML, FORM);
    }
}

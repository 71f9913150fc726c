// Stand-in for the JSyn library's AppletFrame, written from this program's calls to it.
package com.softsynth.jsyn;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * A window that runs an applet as a program. The applet's code base is the folder or jar root
 * that its class was loaded from; closing the window stops the applet and ends the program.
 */
public class AppletFrame extends Frame {

    private final Applet applet;

    public AppletFrame(String title, Applet applet) {
        super(title);
        this.applet = applet;
        URL codeBase = codeBase(applet);
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return codeBase;
            }

            public URL getCodeBase() {
                return codeBase;
            }

            public String getParameter(String name) {
                return null;
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        });
        add(applet, BorderLayout.CENTER);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                dispose();
                System.exit(0);
            }
        });
    }

    /** Runs the applet: init, then start. */
    public void test() {
        applet.init();
        applet.start();
    }

    private static URL codeBase(Applet applet) {
        String name = applet.getClass().getName().replace('.', '/') + ".class";
        String url = applet.getClass().getClassLoader().getResource(name).toString();
        try {
            return new URL(url.substring(0, url.length() - name.length()));
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Passes the declared-method lookups a class that declares a no-argument method and a subclass
 * that only inherits it but declares an int-taking method of its own. It then reads methodCache,
 * whose expected keys join the class name, "#", the method name, and each parameter type after an
 * underscore.
 */
package com.qq.e.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class aTest {
    static class Listener {
        void onRenderSuccess() {
        }
    }

    static class SubListener extends Listener {
        void onRenderFail(int code) {
        }
    }

    @Test
    public void answersWhetherTheClassItselfDeclaresTheMethodAndCachesIt() {
        assertTrue(a.b(new Listener()));
        assertFalse(a.a(new Listener()));
        assertFalse(a.b(new SubListener()));   // inherited, not declared
        assertFalse(a.a(new SubListener()));   // declared, but with a parameter
        assertTrue(a.hasDeclaredMethod(SubListener.class, "onRenderFail", int.class));
        assertFalse(a.b(null));
        assertEquals(Boolean.TRUE, a.methodCache.get(Listener.class.getName() + "#onRenderSuccess"));
        assertEquals(Boolean.TRUE, a.methodCache.get(SubListener.class.getName() + "#onRenderFail_int"));
    }
}

package com.qq.e.comm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class a_2Test {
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
        assertTrue(a_2.b(new Listener()));
        assertFalse(a_2.a(new Listener()));
        assertFalse(a_2.b(new SubListener()));   // inherited, not declared
        assertFalse(a_2.a(new SubListener()));   // declared, but with a parameter
        assertTrue(a_2.nmnmnmnnmnNnmm(SubListener.class, "onRenderFail", int.class));
        assertFalse(a_2.b(null));
        assertEquals(Boolean.TRUE, a_2.nmnmnmnnmnNnmm.get(Listener.class.getName() + "#onRenderSuccess"));
        assertEquals(Boolean.TRUE, a_2.nmnmnmnnmnNnmm.get(SubListener.class.getName() + "#onRenderFail_int"));
    }
}

package com.sg.synefen.core.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import org.junit.Test;

public class GSecretUtilTest {

    @Test
    public void giftFlagsRoundTripInAFixedBlock() throws Exception {
        // Flags 0 and 34 are set; 17 stays clear.
        GSecretUtil.setGiftGet(0);
        GSecretUtil.setGiftGet(34);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(out);
        GSecretUtil.writeGiftGet(dos);
        // A marker written after the block shows that readGiftGet consumes exactly the bytes that
        // writeGiftGet wrote.
        dos.writeInt(0x5EC7E7);
        byte[] saved = out.toByteArray();

        // A zero block of the same length clears flag 34. Reading replaces the flags rather than
        // adding to them.
        GSecretUtil.readGiftGet(new DataInputStream(new ByteArrayInputStream(new byte[saved.length])));
        assertFalse(GSecretUtil.isGiftGet(34));

        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(saved));
        GSecretUtil.readGiftGet(dis);
        assertEquals(0x5EC7E7, dis.readInt());
        assertTrue(GSecretUtil.isGiftGet(0));
        assertTrue(GSecretUtil.isGiftGet(34));
        assertFalse(GSecretUtil.isGiftGet(17));
    }
}

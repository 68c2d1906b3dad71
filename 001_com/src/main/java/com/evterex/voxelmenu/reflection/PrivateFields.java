/*
 * Wraps named private fields of fixed classes as shared constants that read or write those fields
 * by reflection. Each constant picks its field name once, when it is built, from three candidate
 * names. Its get and set then pass that name and the owning class to Reflection and hide any
 * failure. StaticFields reuses the same path with no owning object.
 */
package com.evterex.voxelmenu.reflection;

import com.mumfrey.liteloader.util.ModUtilities;

import unnamed.axa;
import unnamed.axt;
import unnamed.axu;
import unnamed.bjp;
import unnamed.bjr;
import unnamed.bjw;
import unnamed.bkc;
import unnamed.bkf;

public class PrivateFields {

    public static final PrivateFields soundSystem = new PrivateFields(bkc.class, "sndSystem", "a", "field_77381_a");
    public static final PrivateFields internetServerList = new PrivateFields(axa.class, "internetServerList", "e", "field_74030_m");
    public static final PrivateFields selectedServer = new PrivateFields(axa.class, "selectedServer", "o", "field_74028_n");
    public static final PrivateFields serverSlotContainer = new PrivateFields(axa.class, "serverSlotContainer", "d", "field_74022_d");
    public static final PrivateFields lastClicked = new PrivateFields(axt.class, "lastClicked", "q", "field_77245_q");
    public static final PrivateFields gtpParentScreen = new PrivateFields(bjw.class, "guiScreen", "a", "field_73967_a");
    public static final PrivateFields texturePackFile = new PrivateFields(bjp.class, "texturePackFile", "a", "field_77548_a");
    public static final PrivateFields texturePackZipFile = new PrivateFields(bjr.class, "texturePackZipFile", "e", "field_77550_e");
    public static final PrivateFields guiSelectWorldParent = new PrivateFields(axu.class, "parentScreen", "a", "parentScreen");
    public static final PrivateFields worldSelected = new PrivateFields(axu.class, "selected", "b", "selected");
    public final Class parentClass;
    public final String mcpName;
    public final String name;
    public final String seargeName;
    /**
     * Set once in the constructor by ModUtilities from the three candidate names, and every get
     * and set uses only this value.
     */
    private final String fieldName;

    PrivateFields(Class parentClass, String mcpName, String name, String seargeName) {
        this.parentClass = parentClass;
        this.mcpName = mcpName;
        this.name = name;
        this.seargeName = seargeName;
        this.fieldName = ModUtilities.getObfuscatedFieldName(mcpName, name, seargeName);
    }

    /**
     * Any exception becomes null, so a null result can mean either a field holding null or a
     * failed lookup.
     */
    public Object get(Object parentObject) {
        try {
            return Reflection.getPrivateValue(this.parentClass, parentObject, this.fieldName);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Failures are swallowed and the given value is still returned, so callers can't tell whether
     * the write took place.
     */
    public Object set(Object parent, Object value) {
        try {
            Reflection.setPrivateValue(this.parentClass, parent, this.fieldName, value);
        } catch (Exception ex) {
        }

        return value;
    }

    public static final class StaticFields extends PrivateFields {

        /**
         * The mcpName and seargeName arguments are given the same string here.
         */
        public static final PrivateFields.StaticFields realmsButton = new StaticFields(bkf.class, "field_96139_s", "s", "field_96139_s");

        public StaticFields(Class parentClass, String mcpName, String name, String seargeName) {
            super(parentClass, mcpName, name, seargeName);
        }


        /**
         * Passes null in place of an owning object, so it suits fields that are read without an
         * instance.
         */
        public Object get() {
            return super.get(null);
        }

        public void set(Object value) {
            super.set(null, value);
        }
    }
}

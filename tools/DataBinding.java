/*
 * Walks the source res folders one level deep. Each layout XML file goes through strip, which
 * writes the unwrapped copy and returns a Layout that collect fills. Every other file is copied
 * unchanged. That Layout's View list is then rendered twice: binding emits the abstract class with
 * one constructor parameter per view, and impl emits the subclass that fills an Object array
 * through mapBindings and passes its entries back in that same order. camel and type turn ids,
 * tags and include names into Java identifiers and class names.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * The part of the Android build that data binding does, run by tools/prepare.sh:
 * copies res/ (args: source res, target res, generated sources, app sources), strips the
 * &lt;layout&gt; wrapper of each layout and tags its root "layout/NAME_0", and writes XBinding and
 * XBindingImpl (package com.evnelia.dudu.databinding) for each layout whose binding classes are
 * not in the app's sources. A view with an id gives a field (tv_title gives tvTitle); an include
 * with an id gives a field of the included layout's binding.
 */
public class DataBinding {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final String PKG = "com.evnelia.dudu.databinding";

    public static void main(String[] args) throws Exception {
        // Arguments in order are source res, output res, generated-source root and app-source
        // root; fewer than four throws ArrayIndexOutOfBoundsException.
        Path src = Path.of(args[0]), out = Path.of(args[1]), gen = Path.of(args[2]), app = Path.of(args[3]);
        // A hand-written binding class found under this folder stops generation for its layout.
        Path bindingSrc = app.resolve(PKG.replace('.', '/'));
        Path bindingOut = gen.resolve(PKG.replace('.', '/'));
        Files.createDirectories(bindingOut);
        try (var dirs = Files.list(src)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                Path target = out.resolve(dir.getFileName());
                Files.createDirectories(target);
                try (var files = Files.list(dir)) {
                    for (Path f : (Iterable<Path>) files::iterator) {
                        String file = f.getFileName().toString();
                        // This matches layout, layout-land and any folder whose name begins with
                        // layout, and only .xml files in them are parsed.
                        if (dir.getFileName().toString().startsWith("layout") && file.endsWith(".xml")) {
                            String name = file.substring(0, file.length() - 4);
                            // strip always writes the output file, unwrapped or copied as is, so
                            // the layout reaches the target res even when no binding is generated.
                            Layout layout = strip(f, target.resolve(file), name);
                            String cls = camel(name, true) + "Binding";
                            // For example, activity_main.xml gives ActivityMainBinding, and both
                            // generated files are written only if neither ActivityMainBinding.java
                            // nor ActivityMainBindingImpl.java exists in the app's sources.
                            if (layout != null && !Files.exists(bindingSrc.resolve(cls + ".java"))
                                    && !Files.exists(bindingSrc.resolve(cls + "Impl.java"))) {
                                Files.writeString(bindingOut.resolve(cls + ".java"), binding(name, cls, layout));
                                Files.writeString(bindingOut.resolve(cls + "Impl.java"), impl(cls, layout));
                            }
                        } else {
                            Files.copy(f, target.resolve(file), StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
    }

    /**
     * Describes one element with an id: field is the Java name, type its declared class, idRef the
     * R.id expression, include the included layout name or null, and slot its index in the
     * bindings array.
     */
    static class View {
        String field, type, idRef, include;
        int slot;
    }

    static class Layout {
        /**
         * Slot 0 is kept for the root, so after collect next equals the bindings array length, one
         * more than the non-root views with ids.
         */
        int next = 1;
        List<View> views = new ArrayList<>();
    }

    /**
     * Returns null for a file without a layout wrapper, which is a plain layout that gets no
     * binding classes.
     */
    static Layout strip(Path in, Path out, String name) throws Exception {
        var factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder().parse(in.toFile());
        Element top = doc.getDocumentElement();
        if (!top.getTagName().equals("layout")) {
            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            return null;
        }
        Element root = null;
        // The root view is the first element child other than data; text and comment nodes are
        // passed over.
        for (Node n = top.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element e && !e.getTagName().equals("data")) {
                root = e;
                break;
            }
        }
        Document plain = factory.newDocumentBuilder().newDocument();
        Element copy = (Element) plain.importNode(root, true);
        plain.appendChild(copy);
        // Namespace declarations sit on the dropped layout element, so each xmlns attribute is
        // declared again on the copied root to keep prefixes such as android: bound in the written
        // file.
        NamedNodeMap attrs = top.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            if (a.getNodeName().startsWith("xmlns")) {
                copy.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getNodeName(), a.getNodeValue());
            }
        }
        // For activity_main the root gets tag layout/activity_main_0; the generated Impl clears
        // this tag with setTag(null) after mapping bindings.
        copy.setAttributeNS(ANDROID, "android:tag", "layout/" + name + "_0");
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(plain), new StreamResult(out.toFile()));

        Layout layout = new Layout();
        collect(root, layout, true);
        return layout;
    }

    static void collect(Element e, Layout layout, boolean isRoot) {
        // getAttributeNS yields an empty string when there is no id, so such elements add no View
        // but their children are still walked.
        String id = e.getAttributeNS(ANDROID, "id");
        if (!id.isEmpty()) {
            View v = new View();
            // For example, @+id/tv_title gives R.id.tv_title and field tvTitle, while
            // @android:id/list gives android.R.id.list and field list.
            boolean system = id.startsWith("@android:id/") || id.startsWith("@+android:id/");
            String bare = id.substring(id.indexOf('/') + 1);
            v.idRef = (system ? "android.R.id." : "R.id.") + bare;
            v.field = camel(bare, false);
            v.type = type(e);
            // An include is typed by its layout's binding: @layout/item_header gives include
            // item_header and type ItemHeaderBinding, replacing the android.view.View from type.
            if (e.getTagName().equals("include")) {
                String inc = e.getAttribute("layout");
                v.include = inc.substring(inc.indexOf('/') + 1);
                v.type = camel(v.include, true) + "Binding";
            }
            // Slots follow document order, so a root with an id takes 0 and the descendants with
            // ids take 1, 2 and so on.
            v.slot = isRoot ? 0 : layout.next++;
            layout.views.add(v);
        }
        // Views inside an included layout belong to that layout's own binding, so the walk stops
        // here.
        if (e.getTagName().equals("include")) return;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element c) collect(c, layout, false);
        }
    }

    /**
     * For example, TextView maps to android.widget.TextView, a view tag uses its class attribute,
     * and a dotted custom tag is kept whole.
     */
    static String type(Element e) {
        String tag = e.getTagName();
        if (tag.equals("view")) return e.getAttribute("class");
        if (tag.contains(".")) return tag;
        switch (tag) {
            case "View": case "ViewStub": case "SurfaceView": case "TextureView": case "ViewGroup":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            case "fragment": case "merge": case "include":
                return "android.view.View";
            default:
                return "android.widget." + tag;
        }
    }

    /**
     * Each underscore is dropped and the next letter upper-cased; upper also capitalizes the first
     * letter. For example, (tv_title, false) gives tvTitle and (item_header, true) gives
     * ItemHeader.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char c : s.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    /**
     * The fields and constructor parameters follow l.views order, and impl passes its casts in
     * that same order, so both must iterate the list identically.
     */
    static String binding(String name, String cls, Layout l) {
        StringBuilder b = new StringBuilder();
        b.append("package " + PKG + ";\n\nimport android.view.LayoutInflater;\nimport android.view.View;\n"
                + "import android.view.ViewGroup;\nimport androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
                + "import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n"
                + "import com.hkfycallshow.personality.R;\n\n/** Generated by tools/DataBinding.java from layout " + name + ". */\n"
                + "public abstract class " + cls + " extends ViewDataBinding {\n");
        StringBuilder params = new StringBuilder(), assigns = new StringBuilder();
        for (View v : l.views) {
            b.append("    @NonNull\n    public final " + v.type + " " + v.field + ";\n");
            params.append(", " + v.type + " " + v.field);
            assigns.append("        this." + v.field + " = " + v.field + ";\n");
        }
        b.append("\n    protected " + cls + "(Object _bindingComponent, View _root, int _localFieldCount" + params + ") {\n"
                + "        super(_bindingComponent, _root, _localFieldCount);\n" + assigns + "    }\n\n");
        b.append("    @NonNull\n    public static " + cls + " inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {\n"
                + "        return ViewDataBinding.<" + cls + ">inflateInternal(inflater, R.layout." + name + ", root, attachToRoot, DataBindingUtil.getDefaultComponent());\n    }\n\n"
                + "    @NonNull\n    public static " + cls + " inflate(@NonNull LayoutInflater inflater) {\n"
                + "        return ViewDataBinding.<" + cls + ">inflateInternal(inflater, R.layout." + name + ", null, false, DataBindingUtil.getDefaultComponent());\n    }\n\n"
                + "    public static " + cls + " bind(@NonNull View view) {\n"
                + "        return (" + cls + ") bind(DataBindingUtil.getDefaultComponent(), view, R.layout." + name + ");\n    }\n}\n");
        return b.toString();
    }

    static String impl(String cls, Layout l) {
        StringBuilder b = new StringBuilder();
        // This is the array size handed to mapBindings and to IncludedLayouts.
        int slots = l.next;
        b.append("package " + PKG + ";\n\nimport android.util.SparseIntArray;\nimport android.view.View;\n"
                + "import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n"
                + "import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n"
                + "import com.hkfycallshow.personality.R;\n\n"
                + "public class " + cls + "Impl extends " + cls + " {\n"
                + "    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n"
                + "    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
        // sIncludes stays null unless some view is an include, and then it is sized to the slot
        // count.
        boolean includes = l.views.stream().anyMatch(v -> v.include != null);
        b.append(includes ? "        sIncludes = new ViewDataBinding.IncludedLayouts(" + slots + ");\n" : "        sIncludes = null;\n");
        b.append("        sViewsWithIds = new SparseIntArray();\n");
        for (View v : l.views) {
            // The root in slot 0 is found through its tag rather than its id, so it is left out of
            // sViewsWithIds.
            if (v.slot == 0) continue;
            if (v.include != null) {
                // Each include is recorded under index 0, the root's slot, with its own slot and
                // layout id, and is also put into sViewsWithIds below.
                b.append("        sIncludes.setIncludes(0, new String[] {\"" + v.include + "\"}, new int[] {" + v.slot
                        + "}, new int[] {R.layout." + v.include + "});\n");
            }
            b.append("        sViewsWithIds.put(" + v.idRef + ", " + v.slot + ");\n");
        }
        // mDirtyFlags starts with all bits set, and the constructor's invalidateAll sets it to 1
        // and requests a rebind. executeBindings only clears it, so hasPendingBindings stays true
        // until the first rebind runs.
        b.append("    }\n\n    private long mDirtyFlags = 0xffffffffffffffffL;\n\n"
                + "    public " + cls + "Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n"
                + "        this(bindingComponent, root, mapBindings(bindingComponent, root, " + slots + ", sIncludes, sViewsWithIds));\n    }\n\n"
                + "    private " + cls + "Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n"
                + "        super(bindingComponent, root, 0");
        for (View v : l.views) b.append("\n            , (" + v.type + ") bindings[" + v.slot + "]");
        // No variables are generated, so setVariable reports success for any id without storing
        // it, and onFieldChange never asks for a rebind.
        b.append(");\n        ((View) bindings[0]).setTag(null);\n        setRootTag(root);\n        invalidateAll();\n    }\n\n"
                + "    @Override\n    public void invalidateAll() {\n        synchronized (this) {\n            mDirtyFlags = 0x1L;\n        }\n        requestRebind();\n    }\n\n"
                + "    @Override\n    public boolean hasPendingBindings() {\n        synchronized (this) {\n            return mDirtyFlags != 0;\n        }\n    }\n\n"
                + "    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable) {\n        return true;\n    }\n\n"
                + "    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n\n"
                + "    @Override\n    protected void executeBindings() {\n        synchronized (this) {\n            mDirtyFlags = 0;\n        }\n    }\n}\n");
        return b.toString();
    }
}

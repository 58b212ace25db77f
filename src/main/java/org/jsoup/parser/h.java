package org.jsoup.parser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.j;
import org.jsoup.nodes.l;

/**
 Base class for Tree Builder
*/
public abstract class h {
    protected e a; // the parser the document is built with
    a b_4; // reader over the input
    g c; // tokeniser producing the tokens
    protected Document d_3; // current doc we are building into
    protected ArrayList<Element> e; // the stack of open elements
    protected String f_3; // current base uri
    protected Token g; // the token currently being processed
    protected d h; // settings obtained from the parser
    protected Map<String, f> i; // a cache of tags used during this parse
    // whether start and end positions of nodes are tracked
    private boolean l;

    private Token.h j = new Token.h(); // reused start tag
    private Token.g k = new Token.g(); // reused end tag

    h() {}

    /**
     * Records a range only when tracking is on and the token has a known start offset. The end
     * offset is used as given, with no -1 check.
     */
    private void o(j node, Token token, boolean start) {
        if (!l || token == null)
            return;

        int startPos = token.t();
        if (startPos == -1)
            return; // no position recorded

        l.a startP = new l.a(startPos, b_4.C(startPos), b_4.f(startPos));
        int endPos = token.i();
        l.a endP = new l.a(endPos, b_4.C(endPos), b_4.f(endPos));

        l range = new l(startP, endP);
        range.a(node, start);
    }

    /**
     * Returns the top of the open-element stack, or the document itself when the stack is empty.
     */
    protected Element a() {
        int size = e.size();
        return size > 0 ? e.get(size-1) : d_3;
    }

    /**
     * Looks at the top of the stack only. An empty stack gives false, so the document is never
     * matched by name.
     */
    protected boolean b(String name) {
        int size = e.size();
        if (size == 0) return false;
        Element el = a();
        return el != null && el.A().equals(name);
    }

    /**
     * Records a parse error, if the parser's error list can take more.
     */
    protected void d(String errorMsg, Object... args) {
        ParseErrorList errors = a.a();
        if (errors.c())
            errors.add(new c(b_4, errorMsg, args));
    }

    /**
     * Resets all per-parse state, so it must run before m().
     */
    protected void e(Reader input, String baseUri, e settings) {
        org.jsoup.helper.b.j(input, "input");
        org.jsoup.helper.b.j(baseUri, "baseUri");
        org.jsoup.helper.b.h(settings);

        d_3 = new Document(baseUri);
        d_3.v0(settings);
        a = settings;
        h = settings.f();
        b_4 = new a(input);
        // Set before the next line, which reads it.
        l = settings.d();
        b_4.V(settings.c() || l); // position tracking needs newline tracking
        g = null;
        // Built after the reader because it takes the reader.
        c = new g(b_4, settings.a());
        e = new ArrayList<>(32);
        i = new HashMap<>();
        this.f_3 = baseUri;
    }

    /**
     * Records the source range of the token on the node, with the range flag unset.
     * @param node the node to record the range on
     * @param token the token the node was created from
     */
    protected void f(j node, Token token) {
        o(node, token, false);
    }

    /**
     * Same as f, but with the range flag set.
     * @param node the node to record the range on
     * @param token the token the node was created from
     */
    protected void g(j node, Token token) {
        o(node, token, true);
    }

    /**
     * Populates a Document from tokens read from the input.
     * @param input input Reader
     * @param baseUri base URI of the document
     * @param settings the parser to use
     * @return document
     */
    Document h(Reader input, String baseUri, e settings) {
            // The fields cleared below stay null afterwards, so j, k, l and m fail until e() runs
            // again. Only the document is kept.
            e(input, baseUri, settings);
            m();
            b_4.d();
            // null out the temporary bits
            b_4 = null;
            c = null;
            e = null;
            i = null;
            return d_3;
    }

    protected abstract boolean i(Token token);

    protected boolean j(String name) {
        // If the reused end tag is the token being processed, a fresh one is built so it is not
        // overwritten mid-processing.
        return g == k ? i(new Token.g().K(name)) :
            i(k.r().K(name));
    }

    /**
     * Same reuse guard as j(), for the start tag.
     */
    protected boolean k(String name) {
        return g == j ? i(new Token.h().K(name)) :
            i(j.r().K(name));
    }

    public boolean l(String name, org.jsoup.nodes.b attributes) {
        if (g == j) {
            return i(new Token.h().Q(name, attributes));
        } else {
            j.r();
            j.Q(name, attributes);
            return i(j);
        }
    }

    /**
     Run the parser loop to read the token stream and process the tokens.
     */
    protected void m() {
        g source = c;
        Token token;
        do {
            // The EOF token is still processed before the loop stops.
            token = source.w();
            i(token);
            token.r();
        } while (token.a != Token.TokenType.EOF);
    }

    /**
     * A name is built once per parse and the same instance is returned afterwards. The map lives
     * only for one parse.
     */
    protected f n(String name, d settings) {
        f tag = i.get(name);
        if (tag == null) {
            tag = f.r(name, settings);
            i.put(name, tag);
        }
        return tag;
    }

    abstract d c();
}

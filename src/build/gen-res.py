#!/usr/bin/env python3
"""The app's resource pins and placeholder resources, made from the code.

  python3 src/build/gen-res.py [--classes] [LIST]     (LIST: source list, default build-sources.txt)

Reads the listed sources and writes under src/main/res:
  values/public.xml  every number of the code's ids classes, pinned (one block per type), plus one pin per
                     other type so that aapt 1 keeps attr at 0x7f04;
  values/ids.xml     every id that is pinned or read and not defined elsewhere;
  values/*_gen.xml, layout/, drawable/, raw/, anim/, xml/ ...
                     a plain working form of every resource the code reads (R.x.y, the ids classes) that
                     no other res file and no AAR under target/aar defines; a ViewStub that code inflates
                     names the layout it inflates, which holds the ids looked up on the view it gives; a
                     multi-type adapter's row (addItemType) holds the ids of its type's branches of the switch on
                     the item type and of the methods they call.
                     A layout's views stand one below another (constrained or placed below the one before; a
                     FrameLayout-like root holds them in a vertical LinearLayout), the title bar first, then the title
                     (tv_title), then the rest in the order the code names them, then the action buttons (btn_...,
                     tv_confirm, tv_cancel ...) at the foot, so also in the boxes that hold views; a list stands in the
                     swipe-refresh layout or scroll view beside it; a camera, preview (a PDF view), pager or swipe-refresh layout
                     takes the room left; a text view that the code gives no text reads its name (tv_withdraw:
                     Withdraw); a view that the code only ever shows starts hidden; a plain container that the code
                     takes taps on and that holds nothing holds the text and image views named for it (rl_msg: iv_msg);
                     an image view that the code takes taps on and doesn't hide for good shows a placeholder picture
                     (iv_phone: drawable/ic_iv_phone).
                     Radio buttons stand in their group, vertical, where the first of them stood: the group (rg_...,
                     radio_group) that shares a word of their name (rb_scanner_phone_camera: rg_select_scanner), else the
                     layout's one group.
                     Art and colours take their colour from the name (a colour word or number in it, else a hue of
                     its hash); of a state pair (checked/unchecked, on/off ...) the one side reads dark, the other grey;
                     those that the code takes in turn at one place, and the pictures a layout shows side by side,
                     get hues apart, icons (ic_, icon_) shapes apart too (circle, diamond, triangle, square), as a tint
                     the code gives them takes their colours; a tag's background is light. A picture that a
                     hand-written layout names (android:src) and no file defines gets a placeholder too.
Files it writes are listed in src/build/gen-res.files and replaced on the next run; any other file under
src/main/res wins: a name defined there is never written again.
--classes first (re)writes the missing ids classes (LayoutIds, *Res2 ...) that listed code uses, with
fields read from R, and appends new ones to LIST and their R packages to src/build/r-packages.txt.
"""
import colorsys, glob, hashlib, os, re, struct, sys, zipfile, zlib

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
RES = 'src/main/res'
GEN_LIST = 'src/build/gen-res.files'
MARK = '// Resource ids read from R; written by src/build/gen-res.py --classes.'
# type byte of the code's numbers (0x7fTTEEEE); the other types get blocks no number in the code uses
BYTE_TYPE = {0x03: 'array', 0x04: 'attr', 0x0a: 'id', 0x0f: 'plurals', 0x10: 'raw', 0x11: 'string', 0x12: 'style'}
BLOCK = {t: b for b, t in BYTE_TYPE.items()}
BLOCK.update(animator=0x02, bool=0x05, color=0x06, dimen=0x07, drawable=0x08, anim=0x09, integer=0x0b,
             interpolator=0x0c, layout=0x0d, mipmap=0x0e, xml=0x13, menu=0x14, font=0x15, transition=0x16,
             fraction=0x17)
VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'attr': 'attr',
              'array': 'array', 'string-array': 'array', 'integer-array': 'array', 'plurals': 'plurals',
              'bool': 'bool', 'integer': 'integer', 'fraction': 'fraction', 'declare-styleable': 'styleable',
              'drawable': 'drawable'}
FILE_TYPES = {'layout', 'drawable', 'mipmap', 'anim', 'animator', 'raw', 'xml', 'menu', 'font', 'interpolator',
              'transition', 'color'}
RTYPES = 'anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|mipmap|plurals|raw|string|style|styleable|transition|xml'
ABSTRACT_VIEWS = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'Checkable': 'CheckBox',
                  'AbsListView': 'ListView', 'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar',
                  'AbsSpinner': 'Spinner', 'ViewAnimator': 'ViewFlipper', 'ViewParent': 'FrameLayout'}
LIST_MANAGER = 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"'
# MaxLimitRecyclerView cuts each side to its limit attribute, a field that is 0 where the attribute is absent
MAX_LIMITS = 'app:limit_maxHeight="320dp"\n        app:limit_maxWidth="600dp"'
SCROLL_ROOTS = {'ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView'}
METHOD_VIEW = {'setText': 'TextView', 'setTextResource': 'TextView', 'setViewText': 'TextView',
               'setTextColorById': 'TextView', 'setTextSizeById': 'TextView', 'setTextColor': 'TextView',
               'setTextColorRes': 'TextView', 'setHint': 'TextView', 'setImageResource': 'ImageView',
               'setImageDrawable': 'ImageView', 'setImageBitmap': 'ImageView', 'setChecked': 'CheckBox',
               'setProgress': 'ProgressBar', 'getTextView': 'TextView', 'getImageView': 'ImageView',
               'getEditText': 'EditText'}


# ---------------------------------------------------------------- sources

STRIP = re.compile(r'//[^\n]*|/\*.*?\*/|"""[\s\S]*?"""|"(?:\\.|[^"\\\n])*"|\'(?:\\.|[^\'\\\n])*\'', re.S)


def strip(s):
    """Blanks comments and the insides of string/char literals, keeping offsets."""
    def blank(m):
        t = m.group(0)
        if t[0] in '"\'':
            q = 3 if t.startswith('"""') else 1
            return t[:q] + re.sub(r'[^\n]', ' ', t[q:-q]) + t[-q:]
        return re.sub(r'[^\n]', ' ', t)
    return STRIP.sub(blank, s)


class Src:
    def __init__(self, path):
        self.path = path
        self.raw = open(path, encoding='utf-8', errors='replace').read()
        self.text = strip(self.raw)
        m = re.search(r'^\s*package\s+([\w.]+)', self.text, re.M)
        self.pkg = m.group(1) if m else ''
        self.imports = {}
        for fq in re.findall(r'^\s*import\s+([\w.]+)\s*;?\s*$', self.text, re.M):
            self.imports[fq.rsplit('.', 1)[-1]] = fq
        self.cls = os.path.basename(path).split('.')[0]


def read_list(lst):
    out = []
    for l in open(lst, encoding='utf-8'):
        p = l.strip()
        if p and not p.startswith('#') and re.search(r'\.(java|kt)$', p) and os.path.exists(p):
            out.append(p)
    return sorted(set(out))


def tree_classes():
    """FQ names of all classes with a source file in the tree (src/main/java, stubs)."""
    fq = set()
    for base in ('src/main/java', 'stubs'):
        for f in glob.glob(f'{base}/**/*.*', recursive=True):
            if f.endswith(('.java', '.kt')):
                fq.add(os.path.relpath(f, base).rsplit('.', 1)[0].split('.')[0].replace('/', '.'))
    return fq


# ---------------------------------------------------------------- ids classes

def ids_class_fields(src):
    """{field: value expr} of a Java ids class (only int fields, no methods), or None.
    Nested classes (R2.id) give 'id.x' keys."""
    if not src.path.endswith('.java'):
        return None
    t = src.text
    m = re.search(r'\bclass\s+(\w+)[^{]*\{', t)
    # an empty constructor (with its comment) is no method
    t = re.sub(r'(/\*\*(?:[^*]|\*(?!/))*\*/\s*)?\b(?:public\s+|private\s+)?' + (m.group(1) if m else '@') +
               r'\s*\(\s*\)\s*\{\s*\}', '', t)
    if not m or '(' in re.sub(r'\bstatic\s*\{', '', t[m.end():]):
        return None
    body = t[m.end():]
    assigns = {}
    for sb in re.finditer(r'\bstatic\s*\{([^{}]*)\}', body):
        for n, v in re.findall(r'(?<![\w.])(\w+)\s*=\s*([^;=]+?)\s*;', sb.group(1)):
            assigns[n] = v.strip()
    body = re.sub(r'\bstatic\s*\{[^{}]*\}', '', body)
    fields = {}
    prefix, depth = [], 0
    for tok in re.finditer(r'\bclass\s+(\w+)[^{;]*\{|\{|\}|\bint\s*(\[\])?\s+(\w+)\s*(?:=\s*([^;]+?))?\s*;', body):
        if tok.group(1):
            prefix.append((tok.group(1), depth)); depth += 1
        elif tok.group(0) == '{':
            depth += 1
        elif tok.group(0) == '}':
            depth -= 1
            if prefix and prefix[-1][1] == depth:
                prefix.pop()
        else:
            name = tok.group(3)
            key = '.'.join([p for p, _ in prefix] + [name])
            fields[key] = tok.group(4).strip() if tok.group(4) else assigns.get(name)
    for v in fields.values():
        if v is not None and not re.fullmatch(r'(?:[\w.]*\.)?R\.\w+\.\w+', v) and \
                not (re.fullmatch(r'0[xX][0-9a-fA-F]+|\d+', v) and int(v, 0) >> 24 == 0x7f):
            return None
    return fields if fields else None


def value_res(v):
    """(type, name) that an ids-class value stands for, and the number if numeric."""
    if v is None:
        return None, None
    if re.fullmatch(r'0[xX][0-9a-fA-F]+|\d+', v):
        x = int(v, 0)
        t = BYTE_TYPE.get((x >> 16) & 0xff)
        return (t, None), x
    m = re.fullmatch(r'(?:[\w.]*\.)?R\.(\w+)\.(\w+)', v)
    if m:
        return (m.group(1), m.group(2)), None
    return None, None


# ---------------------------------------------------------------- reads in code

def find_close(t, i):
    """Index of the ')' that closes the '(' at i."""
    d = 0
    for j in range(i, len(t)):
        if t[j] in '([{':
            d += 1
        elif t[j] in ')]}':
            d -= 1
            if d == 0:
                return j
    return len(t) - 1


def call_around(t, pos):
    """For the expression at pos: (name of the innermost call holding it, its '(' index, arg index, arg count)."""
    d, j = 0, pos - 1
    commas = 0
    while j >= 0:
        c = t[j]
        if c in ')]}':
            d += 1
        elif c in '([{':
            if d == 0:
                if c != '(':
                    return None
                break
            d -= 1
        elif c == ',' and d == 0:
            commas += 1
        elif c == ';' and d == 0:
            return None
        j -= 1
    if j < 0:
        return None
    m = re.search(r'([A-Za-z_]\w*)\s*(?:<[^<>()]*>)?\s*$', t[max(0, j - 80):j])
    name = m.group(1) if m else ''
    close = find_close(t, j)
    inner = t[j + 1:close]
    count = 0 if not inner.strip() else 1 + len(top_commas(inner))
    return name, j, commas, count, close


def top_commas(s):
    d, out = 0, []
    for i, c in enumerate(s):
        if c in '([{':
            d += 1
        elif c in ')]}':
            d -= 1
        elif c == ',' and d == 0:
            out.append(i)
    return out


def call_parts(t, op, close):
    """The arguments of the call whose parentheses stand at t[op] and t[close]."""
    inner = t[op + 1:close]
    if not inner.strip():
        return []
    cuts = [-1] + top_commas(inner) + [len(inner)]
    parts = [inner[cuts[i] + 1:cuts[i + 1]].strip() for i in range(len(cuts) - 1)]
    return parts[:-1] if not parts[-1] else parts     # Kotlin's trailing comma


def format_args(t, start, plural):
    """The format arguments (their expressions) that the call reading the string at t[start] passes; a
    plural's count (its quantity passed again) reads 'int'."""
    c = call_around(t, start)
    if not c:
        return []
    name, op, idx, count, close = c
    args = []
    if re.match(r'(get\w*(String|Str|Text)\w*|\w*[Ff]ormat\w*)$', name):
        args = call_parts(t, op, close)[idx + 1:]
        if plural and 'Quantity' in name and args:
            qty = re.escape(args[0])
            args = ['int' if re.fullmatch(qty + r'|Integer\.valueOf\(\s*' + qty + r'\s*\)', a) else a
                    for a in args[1:]]
    follow = re.match(r'\s*[!?]*\s*\.\s*format\s*\(', t[close + 1:])
    if follow:
        c2 = close + 1 + follow.end() - 1
        more = call_parts(t, c2, find_close(t, c2))
        args = more if len(more) > len(args) else args
    outer = call_around(t, op - len(name)) if name else None
    if outer and outer[0] == 'format':
        # only format's pattern (its first argument, or its second after a Locale) takes the arguments after it
        parts = call_parts(t, outer[1], outer[4])
        if outer[2] == 0 or (outer[2] == 1 and re.search(r'locale', parts[0], re.I)):
            more = parts[outer[2] + 1:]
            args = more if len(more) > len(args) else args
    return args


def spec_of(arg):
    """The format specifier that an argument fills: d for a whole number the code surely passes, else s."""
    if arg == 'int' or re.fullmatch(r'Integer\.valueOf\(.*\)|\d+|\(\s*int\s*\).*|[\w.()]*\.(size\(\)|length)', arg, re.S):
        return 'd'
    return 's'


def array_count(t, a, b):
    """How many items the code uses of the array read at t[a:b]: its highest index, or the page count of the
    pager whose tabs it names; 0 where the code doesn't tell."""
    n = 0
    c = call_around(t, a)
    if not c:
        return 0
    after = t[c[4] + 1:c[4] + 40]
    m = re.match(r'\s*\[\s*(\d+)\s*\]', after)
    if m:
        n = int(m.group(1)) + 1
    v = re.search(r'(\w+)\s*(?::\s*[\w.<>?\[\]]+\s*)?=\s*[\w.()?!]*$', t[max(0, c[1] - 200):c[1] - len(c[0])])
    if v and v.group(1) not in KEYWORDS:
        for m in re.finditer(r'\b' + v.group(1) + r'\s*\[\s*(\d+)\s*\]', t):
            n = max(n, int(m.group(1)) + 1)
    outer = call_around(t, c[1] - len(c[0]))
    if outer and re.match(r'set\w*(Tab|Title)s?$', outer[0]):
        m = re.search(r'\b(?:getCount|getItemCount)\s*\(\s*\)\s*(?::\s*Int\s*)?(?:=\s*(\d+)|\{\s*return\s+(\d+)\s*;?\s*\})', t)
        if m:
            n = max(n, int(m.group(1) or m.group(2)))
    return n


class Reads:
    def __init__(self):
        self.res = {}          # (type, name) -> set of files
        self.fmt = {}          # (type, name) -> the specifier (d, s) of each format argument
        self.glued = {}        # string name -> the sides ('before', 'after') where the code joins a value to it with +
        self.array_count = {}  # array name -> items the code uses (0: not told)
        self.views = {}        # layout -> {id: (rank, tag)}
        self.view_order = {}   # layout -> [ids in first-seen order]
        self.roots = {}        # layout -> root tag (from a binding)
        self.includes = {}     # layout -> [(id, layout)]
        self.styleable_fmt = {}  # attr index field -> format
        self.array_kind = {}   # array name -> 'integer' / 'string'
        self.layout_of_binding = {}
        self.stubs = []        # ViewStubs that code inflates: {file, stub, ids, after, bind, set, names, layouts}
        self.stub_layout = {}  # (layout, stub id) -> layout the ViewStub inflates
        self.root_id = {}      # layout -> id its root view takes
        self.uses = {}         # file -> {id: {'show', 'hide', 'text'}}: what the code does to the view
        self.binding_names = {}  # file -> binding classes it names
        self.alts = []         # {drawables or colours} that the code takes in turn at one place

    def add(self, key, f):
        self.res.setdefault(key, set()).add(f)

    def view(self, layout, vid, rank, tag):
        v = self.views.setdefault(layout, {})
        self.view_order.setdefault(layout, [])
        if vid not in v:
            self.view_order[layout].append(vid)
        if vid not in v or v[vid][0] < rank:
            v[vid] = (rank, tag)


class Resolver:
    """Maps references in one file (ViewIds.x, R.id.x, R2.id.x ...) to (type, name)."""

    def __init__(self, ids, rpkgs):
        self.ids = ids                      # fq -> {field: (type, name)}
        self.by_simple = {}
        for fq in ids:
            self.by_simple.setdefault(fq.rsplit('.', 1)[-1], []).append(fq)
        self.rpkgs = rpkgs

    def refs(self, src):
        """Yields (start, end, type, name) for each resource reference in src."""
        t = src.text
        visible = {}
        for simple, fqs in self.by_simple.items():
            if simple in src.imports and src.imports[simple] in self.ids:
                visible[simple] = src.imports[simple]
            else:
                for fq in fqs:
                    if fq.rsplit('.', 1)[0] == src.pkg and fq.rsplit('.', 1)[-1] not in src.imports or \
                            simple not in visible and fq + '.' in t:   # named in full, not imported
                        visible[simple] = fq
        out = []
        for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)+)?R\.(' + RTYPES + r')\.(\w+)', t):
            if m.group(1) == 'android.' or (m.group(1) is None and src.imports.get('R', '').startswith('android.')):
                continue
            out.append((m.start(), m.end(), m.group(2), m.group(3)))
        if visible:
            pat = r'(?<![\w])((?:[a-z]\w*\.)+)?(' + '|'.join(sorted(visible, key=len, reverse=True)) + r')\.(\w+)(?:\.(\w+))?'
            for m in re.finditer(pat, t):
                fq = (m.group(1) + m.group(2)) if m.group(1) else visible.get(m.group(2))
                if fq not in self.ids or m.group(2) == 'R':
                    continue
                f = self.ids[fq]
                key = m.group(3) + '.' + m.group(4) if m.group(4) and m.group(3) + '.' + m.group(4) in f else m.group(3)
                tn = f.get(key)
                if tn and tn[0] and tn[1]:
                    end = m.end() if '.' in key else m.end(3)
                    out.append((m.start(), end, tn[0], tn[1]))
        return sorted(out)


def scan(srcs, resolver, ids_files, rd):
    bindings = {}
    for s in srcs:
        refs = resolver.refs(s)
        t = s.text
        for a, b, typ, name in refs:
            rd.add((typ, name), s.path)
            if typ in ('string', 'plurals'):
                specs, had = [spec_of(x) for x in format_args(t, a, typ == 'plurals')], rd.fmt.get((typ, name), [])
                rd.fmt[(typ, name)] = [x if y in (x, None) else 's' for x, y in zip(specs + had[len(specs):],
                                                                                    had + [None] * len(specs))]
                # a value joined on with + (not a literal, which brings its own spacing) stands a space apart
                if re.search(r'[^"\s(,=]\s*\+=?\s*(?:String\.format\s*\(\s*(?:Locale\.\w+\(\)\s*,\s*)?)?[\w.]*'
                             r'get(?:String|Str)\s*\(\s*$', t[max(0, a - 160):a]):
                    rd.glued.setdefault(name, set()).add('before')
                if re.match(r'\s*\)\s*\+\s*[^"\s]', t[b:b + 40]):
                    rd.glued.setdefault(name, set()).add('after')
            elif typ == 'styleable':
                m = re.search(r'\.(get\w+|hasValue)\s*\(\s*$', t[max(0, a - 120):a]) or \
                    re.match(r'\s*\)\s*\{?[^;{}]*?\.(get\w+)\s*\(', t[b:b + 200])
                if m and m.group(1) != 'hasValue' or name not in rd.styleable_fmt and m:
                    rd.styleable_fmt[name] = m.group(1)
            elif typ == 'array':
                m = re.search(r'(getIntArray|obtainTypedArray|getStringArray|getTextArray)\s*\(\s*$', t[max(0, a - 40):a])
                if m and m.group(1) == 'getIntArray':
                    rd.array_kind[name] = 'integer'
                rd.array_count[name] = max(rd.array_count.get(name, 0), array_count(t, a, b))
        alternatives(t, refs, rd)
        if s.path in ids_files:
            continue
        if re.search(r'\bimplements\s+ViewBinding\b', t):
            bindings[s.cls] = (s, refs)
            continue
        view_lookups(s, refs, rd)
        view_uses(s, refs, rd)
    for s, refs in bindings.values():
        binding_layout(s, refs, rd)


ALT = re.compile(r'\s*(:|else)\s*|[^;]*;\s*(}\s*else\b|break\s*;\s*case\b)[^;]*|\s*\n[^;\n]*->\s*')


def alternatives(t, refs, rd):
    """Drawables (or colours) that the code takes in turn at one place: a ternary's or an if's arms, the same call
    in the branches of an if/else or a switch, a when's arms, the same argument of an enum's constants."""
    enum, prev, run = {}, None, None
    for a, b, typ, name in refs:
        if typ not in ('drawable', 'mipmap', 'color'):
            continue
        ca = call_around(t, a)
        call = ca and (ca[0], ca[2])
        if ca and re.fullmatch(r'[A-Z][A-Z0-9_]*', ca[0]):
            enum.setdefault((typ, ca[2]), set()).add(name)
        if prev and prev[1:3] == (typ, call) and ALT.fullmatch(t[prev[0]:a]):
            if run is None:         # the arms of one if/else chain, switch or when are one group
                run = {prev[3]}
                rd.alts.append(run)
            run.add(name)
        else:
            run = None
        prev = b, typ, call, name
    rd.alts += enum.values()


def tag_of(src, typ):
    """XML tag for a view type written in src, or None when it is not a usable view."""
    typ = re.sub(r'<.*', '', typ or '').rstrip('?!').strip()
    if not typ or typ in ('T', 'V', 'Any', 'Object'):
        return None
    if '.' in typ:
        fq = typ
    elif typ in src.imports:
        fq = src.imports[typ]
    elif typ in ANDROID_VIEWS or typ in ABSTRACT_VIEWS:
        fq = ANDROID_VIEWS.get(typ, 'android.view.' + typ)
    elif src.pkg + '.' + typ in TREE:
        fq = src.pkg + '.' + typ
    else:
        return None
    simple = fq.rsplit('.', 1)[-1]
    if simple in ABSTRACT_VIEWS and fq.startswith('android.'):
        return ABSTRACT_VIEWS[simple]
    if fq.startswith(('android.widget.', 'android.view.', 'android.webkit.')):
        return simple if fq.rsplit('.', 1)[0] != 'android.view' or simple in ANDROID_VIEWS else None
    if fq.startswith('android.'):
        return None
    return fq


def rank_of(tag):
    if tag is None or tag == 'View':
        return 0
    return 3 if '.' in tag else 2


def blocks_of(t):
    """(open, close) of every brace block."""
    out, stack = [], []
    for i, c in enumerate(t):
        if c == '{':
            stack.append(i)
        elif c == '}' and stack:
            out.append((stack.pop(), i))
    return out


SCREEN_METHODS = {'constructor', 'init', 'onCreate', 'onCreateView', 'onCreateDialog', 'initView', 'initViews',
                  'onFinishInflate', 'onViewCreated', 'setupView', 'createView'}


CLASS_HEAD = re.compile(r'\b(class|object|interface)\s+\w+[^{;]*$')


def class_scope(t, blk, blocks):
    """The span of the class whose body is or holds blk: the whole file for the file's top-level class, the
    class's own body for a class nested in another (an inner adapter's row layout is not its screen's)."""
    classes = sorted((b for b in blocks if b[0] <= blk[0] and blk[1] <= b[1] and
                      CLASS_HEAD.search(t[max(0, b[0] - 300):b[0]])), key=lambda b: -b[0])
    return classes[0] if len(classes) > 1 else (0, len(t))


def layout_scope(t, a, blocks, cls):
    """The span of code whose view look-ups belong to the layout read at a: its whole class when the layout
    is the class's own (content view, layout-id getter, constructor, super call), else its enclosing block."""
    ctx = t[max(0, a - 100):a]
    # read in a class's head (Kotlin: class RowAdapter : BaseQuickAdapter<A, B>(R.layout.row) { ... })
    if CLASS_HEAD.search(re.search(r'[^{};]*$', t[:a]).group(0)):
        body = min((b for b in blocks if b[0] > a), key=lambda b: b[0], default=None)
        if body:
            return class_scope(t, body, blocks)
    for blk in sorted((b for b in blocks if b[0] < a < b[1]), key=lambda b: -b[0]):
        head = t[max(0, blk[0] - 300):blk[0]]
        if CLASS_HEAD.search(head) or re.search(r'\binit\s*$', head):
            return class_scope(t, blk, blocks)
        m = re.search(r'(\w+)\s*\([^(){};]*\)\s*(?::\s*[\w.<>?, ]+)?\s*(?:throws[\w.,\s]+)?$', head)
        if not m or m.group(1) in KEYWORDS:
            continue
        if re.search(r'setEmptyView\s*\(\s*$', ctx):
            return (a, blk[1])     # an adapter's empty view: not the screen's layout, only what follows it
        name = m.group(1)
        if re.search(r'(setContentView|super|this)\s*\(\s*$', ctx) or name in SCREEN_METHODS or name == cls or \
                re.search(r'(?:^|[;{}])\s*(super|this)\s*\([^;]*$', t[max(0, a - 300):a]) or \
                re.match(r'(get)?(Content)?Layout', name, re.I):
            return class_scope(t, blk, blocks)
        return blk
    return (0, len(t))


KEYWORDS = {'if', 'for', 'while', 'switch', 'catch', 'synchronized', 'try', 'when', 'else', 'do', 'return', 'new',
            'run', 'apply', 'let', 'also', 'with', 'post', 'runOnUiThread', 'launch', 'subscribe', 'setOnClickListener'}


LOOKUP_CALL = re.compile(r'(find|get|set|bind|Bind|add|On|cast|require|show|hide|with)')
TYPE_SWITCH = re.compile(r'\b(?:switch|when)\s*\(([^;{}]*?(?:[Ii]tem|[Vv]iew)_?[Tt]ype[^;{}]*?)\)\s*\{')


def item_type_spans(t, blocks, layouts):
    """A multi-type adapter's rows (addItemType(TYPE, layout)): {layout: spans} of the branches of its switch on
    the item type that take that TYPE, with the bodies of the methods they call."""
    types = {}
    for a, n, scope, kind in layouts:
        c = call_around(t, a)
        if c and c[0] == 'addItemType' and c[2] == 1:
            k = call_parts(t, c[1], c[4])[0].rsplit('.', 1)[-1]
            types.setdefault(k, set()).add(n)
    spans = {}
    for m in TYPE_SWITCH.finditer(t) if types else ():
        blk = next((b for b in blocks if b[0] == m.end() - 1), None)
        if not blk:
            continue
        inner = [b for b in blocks if blk[0] < b[0] and b[1] < blk[1]]
        labels = [(x.start(), x.end(), x.group(1) or x.group(2) or '') for x in re.finditer(
            r'\bcase\s+([^:;{}]+?)\s*(?::|->)|\bdefault\s*(?::|->)|^\s*([\w.]+(?:\s*,\s*[\w.]+)*)\s*->',
            t[:blk[1]], re.M) if x.start() > blk[0] and not any(b[0] < x.start() < b[1] for b in inner)]
        for i, (a, b, ks) in enumerate(labels):
            j = i + 1      # a Java case with no jump falls through to the next one's code
            while j < len(labels) and t[a:b].endswith(':') and not re.search(
                    r'\b(break|return|throw|continue)\b', t[b:labels[j][0]]):
                j += 1
            span = (b, labels[j][0] if j < len(labels) else blk[1])
            calls = set(re.findall(r'\b([a-z]\w*)\s*\(', t[span[0]:span[1]])) - KEYWORDS
            body = [span] + [bl for bl in blocks for f in calls for d in re.finditer(
                r'\b' + f + r'\s*\([^;{}]*\)\s*(?::\s*[\w.<>?]+\s*)?\{', t) if bl[0] == d.end() - 1]
            for k in ks.split(','):
                for n in types.get(k.strip().rsplit('.', 1)[-1], ()):
                    spans.setdefault(n, []).extend(body)
    return spans


def view_lookups(s, refs, rd):
    t = s.text
    ids = [(a, b, n) for a, b, typ, n in refs if typ == 'id']
    if not ids:
        return
    blocks = blocks_of(t)
    layouts = []
    for a, b, typ, n in refs:
        if typ != 'layout':
            continue
        scope, kind = layout_scope(t, a, blocks, s.cls), None
        c = call_around(t, a)
        if c and c[0] == 'setEmptyView':
            kind = 'empty'         # what follows is the screen's, but for look-ups on the empty view itself
        elif c and c[0] == 'setLayoutResource':
            # a ViewStub's layout: the look-ups from its inflate() to the next stub, each alternative alike
            m = re.search(r'(\w+)\s*[?!]*\.\s*setLayoutResource\s*\(\s*$', t[max(0, c[1] - 120):c[1] + 1])
            inf = m and re.compile(r'\b' + m.group(1) + r'\s*[?!]*\.\s*inflate\s*\(\s*\)').search(t, a)
            if inf:
                nxt = re.compile(r'\bViewStub\b|\.\s*inflate\s*\(|setLayoutResource').search(t, inf.end())
                blk = min((bl for bl in blocks if bl[0] < inf.start() < bl[1]), key=lambda bl: bl[1] - bl[0],
                          default=(0, len(t)))
                scope, kind = (a, min(nxt.start() if nxt else len(t), blk[1])), inf.start()
        layouts.append((a, n, scope, kind))
    if s.cls.endswith('_ViewBinding'):
        target = os.path.join(os.path.dirname(s.path), s.cls[:-len('_ViewBinding')])
        for ext in ('.java', '.kt'):
            if os.path.exists(target + ext):
                ts = Src(target + ext)
                layouts = [(0, n, (0, len(t)), None) for a, b, typ, n in RESOLVER.refs(ts) if typ == 'layout' and
                           layout_scope(ts.text, a, blocks_of(ts.text), ts.cls) == (0, len(ts.text))]
    on_stub, after_stub = stub_reads(s, refs, blocks, rd)
    if not layouts and not on_stub and not after_stub:
        return
    empty_vars = set(re.findall(r'(\w+)\s*=\s*[\w.()?!]*getEmptyView\s*\(', t))
    rows = item_type_spans(t, blocks, layouts)
    for a, b, n in ids:
        c = call_around(t, a)
        if not c or not LOOKUP_CALL.match(c[0]):
            continue
        tag, rank = None, 0
        before, after = t[max(0, a - 160):a], t[b:b + 160]
        pats = [
            (r'\(\s*([\w.]+)(?:<[^<>]*>)?\s*\)\s*(?:[\w.()]*\.)?\s*(?:findViewById|getView|findView|requireViewById)\s*\(\s*$', before),
            (r'(?<![\w.])([A-Z][\w.]*)(?:<[^<>]*>)?\s+\w+\s*=\s*(?:[\w.()]*\.)?\s*(?:findViewById|getView|findView)\s*\(\s*$', before),
            (r'(?:findViewById|getView|findView|requireViewById)\s*<\s*([\w.]+)\??\s*>\s*\(\s*$', before),
            (r'va[lr]\s+\w+\s*:\s*([\w.]+)\??\s*=\s*[\w.?!()]*?(?:findViewById|getView)\s*\(\s*$', before),
            (r'@BindView\(\s*$', before),
            (r'Utils\.(?:findRequiredViewAsType|findOptionalViewAsType|castView)\(\s*\w+\s*,\s*$', before),

            # a field assigned apart from its declaration: the declaration names the type
            (r'(?:this\.)?(\w+)\s*=\s*(?:[\w.()]*\.)?\s*(?:findViewById|getView|findView)\s*\(\s*$', before),
        ]
        for i, (p, where) in enumerate(pats):
            m = re.search(p, where)
            if not m:
                continue
            if i == 4:
                m2 = re.match(r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|final|lateinit|internal)\s+)*'
                              r'(?:va[lr]\s+\w+\s*:\s*)?([\w.]+)', after)
                typ = m2.group(1) if m2 else None
            elif i == 5:
                m2 = re.match(r'\s*,[^;]*?,\s*([\w.]+)\.class\s*\)', after)
                typ = m2.group(1) if m2 else None
            elif i == 6:
                name = re.escape(m.group(1))
                m2 = (re.search(r'(?<![\w.])([A-Z][\w.]*)(?:<[^<>;=]*>)?\s+' + name + r'\s*[;=]', t) or
                      re.search(r'va[lr]\s+' + name + r'\s*:\s*([\w.]+)', t))
                typ = m2.group(1) if m2 else None
            else:
                typ = m.group(1)
            tag = tag_of(s, typ)
            if tag:
                break
        if not tag:
            m = re.match(r'\s*\)\s*as\??\s*([\w.]+)', after)
            if m and re.search(r'findViewById\s*\(\s*$', before):
                tag = tag_of(s, m.group(1))
        if tag:
            rank = rank_of(tag)
        else:
            tag = METHOD_VIEW.get(c[0])
            rank = 1 if tag else 0
            tag = tag or 'View'
        if a in on_stub:
            if tag == 'ViewStub':      # the stub's own cast, ahead of a chained look-up
                tag, rank = 'View', 0
            on_stub[a]['ids'][n] = max(on_stub[a]['ids'].get(n, (0, 'View')), (rank, tag))
            continue
        if a in after_stub:
            after_stub[a]['after'][n] = max(after_stub[a]['after'].get(n, (0, 'View')), (rank, tag))
        stmt = t[max(t.rfind(';', 0, a), t.rfind('{', 0, a), t.rfind('}', 0, a)) + 1:a]
        on_empty = re.search(r'\bgetEmptyView\b', stmt) or any(re.search(r'\b' + v + r'\b', stmt) for v in empty_vars)
        inside = [l for l in layouts if l[2][0] <= a <= l[2][1] and (l[3] != 'empty' or on_empty)]
        row = {l for l, sp in rows.items() if any(x <= a <= y for x, y in sp)}
        if row:
            # a row type's look-up: the rows of the types whose branches make it, and no other row type's
            for l in row:
                rd.view(l, n, rank, tag)
            continue
        if not inside:
            continue
        best = min(inside, key=lambda l: (l[2][1] - l[2][0], abs(l[0] - a)))
        for l in inside:
            if l is best or l[3] is not None and l[3] != 'empty' and l[3] == best[3]:
                rd.view(l[1], n, rank, tag)


def camel(n):
    return re.sub(r'_([a-zA-Z0-9])', lambda m: m.group(1).upper(), n)


SHOWN = re.compile(r'(?:View\.)?VISIBLE|0')
USE = re.compile(r'[?!]*\.\s*(?:(setVisibility|setText|append)\s*\(|(visibility|text|isVisible|isGone|isInvisible)\s*=(?!=)\s*'
                 r'|(setGone|setVisible)\s*\()')


def view_uses(s, refs, rd):
    """What the code does to each view it names: shows it (and only that, where all it does is 'show'), hides it
    or sets its visibility from a value ('hide'), gives it text ('text')."""
    t = s.text
    ids = [(a, b, n) for a, b, typ, n in refs if typ == 'id']
    rd.binding_names[s.path] = set(re.findall(r'\b(\w+Binding)\b', t))
    names = {}
    for a, b, n in ids:
        names.setdefault(n, set()).add(n)
        names.setdefault(camel(n), set()).add(n)
        m = re.search(r'(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*(?:\(\s*[\w.<>]+\s*\)\s*)?[\w.()?!]*?'
                      r'(?:findViewById|getView|findView|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*$', t[max(0, a - 200):a])
        if m:
            names.setdefault(m.group(1), set()).add(n)
        if re.search(r'@BindView\(\s*$', t[max(0, a - 30):a]):
            m = re.match(r'\s*\)\s*(?:@\w+\s*)*(?:(?:public|private|protected|final|lateinit|internal)\s+)*'
                         r'(?:va[lr]\s+(\w+)|[\w.<>]+\s+(\w+)\s*;)', t[b:b + 200])
            if m:
                names.setdefault(m.group(1) or m.group(2), set()).add(n)
    out = rd.uses.setdefault(s.path, {})
    for m in USE.finditer(t):
        call, prop, holder = m.group(1), m.group(2), m.group(3)
        op = m.end() - 1
        args = call_parts(t, op, find_close(t, op)) if holder or call == 'setText' else []
        first = [n for a, b, n in ids if op < a <= op + 1 + len(args[0]) + 8][:1] if len(args) > 1 else []
        if holder or first:
            # a view holder's setGone(id, flag), setVisible(id, flag), setText(id, text)
            own = first
            if not own:
                continue
            if call == 'setText':
                flag = 'text'
            else:
                flag = 'show' if len(args) > 1 and args[1] == 'true' else 'hide'     # both take a visible flag
                lit = len(args) > 1 and args[1] in ('true', 'false')
        else:
            j = expr_start(t, m.start())
            own = [n for a, b, n in ids if j <= a < m.start()][-1:]
            if not own:
                r = re.search(r'(\w+)[\s)]*$', t[j:m.start()])
                # a name no look-up here gives (a binding's field): the layout matches it to its views' names
                own = sorted(names.get(r.group(1), {'~' + r.group(1)})) if r else []
            if not own:
                continue
            if call in ('setText', 'append') or prop == 'text':
                flag = 'text'
            elif call == 'setVisibility':
                arg = call_parts(t, m.end() - 1, find_close(t, m.end() - 1))
                flag = 'show' if len(arg) == 1 and SHOWN.fullmatch(arg[0]) else 'hide'
                lit = len(arg) == 1 and re.fullmatch(r'(?:View\.)?(?:GONE|INVISIBLE)|[48]', arg[0])
            else:
                val = re.match(r'[\w.]+', t[m.end():])
                val = val.group(0) if val else ''
                flag = 'show' if (prop, val) in (('visibility', 'View.VISIBLE'), ('visibility', 'VISIBLE'), ('isVisible', 'true'),
                                                 ('isGone', 'false'), ('isInvisible', 'false')) else 'hide'
                lit = re.fullmatch(r'(?:View\.)?(?:GONE|INVISIBLE)|true|false', val)
        for n in own:     # 'value': shown or hidden from a value or in a branch, not hidden for good
            out.setdefault(n, set()).update({flag} | ({'value'} if flag == 'hide' and not (lit and plain(t, m.start()))
                                                      else set()))


def plain(t, i):
    """Whether the statement at i runs whenever its method does: neither it nor its block is a branch or lambda
    (the patch proxy's guard, if (!....isSupported), always runs)."""
    k, depth = i, 0
    while k > 0 and (t[k - 1] != '{' or depth):
        k -= 1
        depth += {'}': 1, '{': -1}.get(t[k], 0)
    segs = [t[max(t.rfind(c, 0, e) for c in ';{}') + 1:e] for e in (i, k - 1)]
    return not any(re.search(r'\b(if|else|when|switch|case|for|while|do)\b|->', g) and 'isSupported' not in g for g in segs)


def expr_start(t, i):
    """Start of the expression (names, calls, casts in parentheses, member dots) that ends at i."""
    j = i
    while True:
        k = j
        while k > 0 and t[k - 1].isspace():
            k -= 1
        if k > 0 and t[k - 1] == ')':
            d, m = 0, k - 1
            while m > 0:
                d += t[m] == ')'
                d -= t[m] == '('
                if d == 0:
                    break
                m -= 1
            j = m
        elif k > 0 and (t[k - 1].isalnum() or t[k - 1] == '_'):
            j = k
        else:
            return k
        while j > 0 and (t[j - 1].isalnum() or t[j - 1] == '_'):
            j -= 1
        k = j
        while k > 0 and t[k - 1].isspace():
            k -= 1
        if k > 0 and t[k - 1] == '.':
            k -= 1
            while k > 0 and t[k - 1] in '?!':
                k -= 1
            j = k
        else:
            return j


def stub_of(t, a, b, ids, depth=0):
    """The ViewStub that the expression t[a:b] yields: ('id', name) looked up, ('field', name) of a binding."""
    inner = [n for p, q, n in ids if a <= p < b]
    if inner:
        return ('id', inner[-1])
    m = re.search(r'(?:(this|[\w)])\s*[?!]*\.\s*)?(\w+)[\s)]*$', t[a:b])
    if not m:
        return None
    if m.group(1) and m.group(1) != 'this':
        return ('field', m.group(2))
    if depth > 2:
        return None
    # a variable or field: what it was set to
    sets = [x for x in re.finditer(r'\b' + m.group(2) + r'\s*(?::\s*[\w.?]+\s*)?=(?!=)\s*', t)
            if not re.match(r'\s*null\b', t[x.end():])]
    before = [x for x in sets if x.start() < a] or sets
    if not before:
        return None
    x = before[-1]
    e, d = x.end(), 0
    while e < len(t) and not (d == 0 and t[e] in ';\n' and t[x.end():e].strip()):
        d += (t[e] in '([') - (t[e] in ')]')
        if d < 0:
            break
        e += 1
    return stub_of(t, x.end(), e, ids, depth + 1)


def stub_reads(s, refs, blocks, rd):
    """ViewStubs the code inflates and the ids it looks up on the view that inflate() gives:
    {position of such an id: its stub record}, and {position: record} of the ids looked up after a stub is
    inflated and its view left (they may be the stub's or the screen's)."""
    t = s.text
    ids = [(a, b, n) for a, b, typ, n in refs if typ == 'id']
    out, also = {}, {}
    names = set(re.findall(r'\b(\w+Binding)\b', t)), {n for a, b, typ, n in refs if typ == 'layout'}
    for m in re.finditer(r'[?!]*\.\s*inflate\s*\(\s*\)', t):
        j = expr_start(t, m.start())
        stub = stub_of(t, j, m.start(), ids)
        if not stub:
            continue
        rec = {'file': s.path, 'stub': stub, 'bind': set(), 'ids': {}, 'after': {}, 'names': names[0],
               'layouts': names[1]}
        # the code names the stub's layout itself
        sv = re.search(r'(\w+)[\s)]*$', t[j:m.start()])
        rec['set'] = bool(sv and re.search(r'\b' + sv.group(1) + r'\s*[?!]*\.\s*setLayoutResource\s*\(',
                                           t[:m.start()]))
        look = r'\s*[?!]*\.\s*(?:findViewById|findView|requireViewById)\s*(?:<[^<>]*>)?\s*\(\s*'
        tail = re.match(r'[\s)]*' + look, t[m.end():])
        if tail:
            for p, q, n in ids:
                if p == m.end() + tail.end():
                    out.setdefault(p, rec)
        pre = t[max(0, j - 200):j]
        bm = re.search(r'(\w+Binding)\s*\.\s*bind\s*\(\s*$', pre)
        if bm:
            rec['bind'].add(bm.group(1))
        if re.match(r'\s*;', t[m.end():]) and re.search(r'[;{}]\s*$', t[:j]):
            # inflated and left: the look-ups that follow, up to the next stub or the block's end, are its views
            end = min((bl for bl in blocks if bl[0] < m.start() < bl[1]), key=lambda bl: bl[1] - bl[0],
                      default=(0, len(t)))[1]
            nxt = re.compile(r'\bViewStub\b|\.\s*inflate\s*\(|setLayoutResource').search(t, m.end(), end)
            for p, q, n in ids:
                if m.end() < p < (nxt.start() if nxt else end):
                    also.setdefault(p, rec)
        # the view it gives, kept in a local (typed, val/var) or a field
        vm = re.search(r'(?:\b(val|var)\s+|\b([A-Z][\w.]*)(?:<[^<>]*>)?\s+|\bthis\.|[;{}(]\s*)(\w+)\s*'
                       r'(?::\s*[\w.?]+\s*)?=\s*(?:\(\s*[\w.]+\s*\)\s*)?$', pre)
        if vm and vm.group(3) not in ('return',):
            v = vm.group(3)
            local = vm.group(1) or vm.group(2)
            # a local: from the inflate on, until its block ends or the name is set again
            end = min((bl for bl in blocks if bl[0] < m.start() < bl[1]), key=lambda bl: bl[1] - bl[0],
                      default=(0, len(t)))[1] if local else len(t)
            again = re.compile(r'\b' + v + r'\s*(?::\s*[\w.?]+\s*)?=(?!=)').search(t, m.end(), end) if local else None
            span = (m.end() if local else 0, again.start() if again else end)
            for x in re.finditer(r'\b' + v + look, t[:span[1]]):
                if x.start() >= span[0]:
                    for p, q, n in ids:
                        if p == x.end():
                            out.setdefault(p, rec)
            for x in re.finditer(r'(\w+Binding)\s*\.\s*bind\s*\(\s*' + v + r'\s*\)', t[:span[1]]):
                if x.start() >= span[0]:
                    rec['bind'].add(x.group(1))
        rd.stubs.append(rec)
    return out, also


def binding_layout(s, refs, rd):
    t = s.text
    lay = [n for a, b, typ, n in refs if typ == 'layout']
    if not lay:
        return
    lay = lay[0]
    rd.layout_of_binding[s.cls] = lay
    m = re.search(r'public\s+(?:final\s+)?([\w.]+)\s+getRoot\s*\(', t)
    rd.roots[lay] = tag_of(s, m.group(1)) if m else 'FrameLayout'
    if re.search(r'inflate\s*\([^;]*,\s*parent\s*\)\s*;', t) and re.search(r'parent\.addView', t) is None and 'merge' in s.raw:
        rd.roots[lay] = 'merge'
    var_id = {}
    for a, b, typ, n in refs:
        # the lookup written first, its id set after it
        m = re.search(r'([\w.]+)(?:<[^<>]*>)?\s+\w+\s*=\s*(?:\([\w.<>]+\)\s*)?rootView\.findViewById\(\s*$', t[max(0, a - 200):a])
        if typ == 'id' and m:
            rd.view(lay, n, 4, tag_of(s, m.group(1)) or 'View')
        if typ != 'id' or not re.search(r'\bid\s*=\s*$', t[max(0, a - 20):a]):
            continue
        # match from b on: a comment (blanked) between the id and its lookup may be long
        m = re.compile(r'\s*;\s*(?:final\s+)?([\w.]+)(?:<[^<>]*>)?\s+(\w+)\s*=\s*(?:\([\w.<>]+\)\s*)?(?:(?:rootView|view)\.findViewById|ViewBindings\.findChildViewById)').match(t, b)
        if m:
            var_id[m.group(2)] = n
            rd.view(lay, n, 4, tag_of(s, m.group(1)) or 'View')
    for m in re.finditer(r'(\w+Binding)\s+\w+\s*=\s*(\w+Binding)\.bind\(\s*(\w+)\s*\)', t):
        inc = m.group(2)
        if m.group(3) in var_id:
            rd.includes.setdefault(lay, []).append((var_id[m.group(3)], inc))


def xml_ids(path):
    """Ids a hand-written layout defines, and {ViewStub id: the layout it inflates}."""
    x = re.sub(r'<!--.*?-->', '', open(path, encoding='utf-8', errors='replace').read(), flags=re.S)
    stubs = {}
    for m in re.finditer(r'<ViewStub\b[^>]*>', x):
        i = re.search(r'android:id="@\+?id/(\w+)"', m.group(0))
        l = re.search(r'android:layout="@layout/(\w+)"', m.group(0))
        if i:
            stubs[i.group(1)] = l.group(1) if l else None
    return set(re.findall(r'android:id="@\+?id/(\w+)"', x)), stubs


STUB_WORDS = {'stub', 'viewstub', 'vs', 'view', 'import', 'layout', 'activity', 'fragment'}


def place_stubs(rd, own):
    """Puts the ids looked up on an inflated ViewStub's view into the layout that the stub inflates: the one a
    hand-written screen names, or, for a screen gen-res writes, the layout bound to that view, else the stub
    layout whose ids and name fit it best, else one of its own. Returns the layouts that this makes needed."""
    need = set()
    norm = lambda n: n.replace('_', '').lower()
    words = lambda n: set(re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', n).lower().split('_')) - {''}
    known = set(rd.layout_of_binding.values()) | {n for t, n in rd.res if t == 'layout'}
    stubby = sorted(l for l in known if {'stub', 'viewstub'} & words(l))

    def ids_of(l):
        return xml_ids(own[l])[0] if l in own else set(rd.views.get(l, {}))
    groups = {}     # (screen layout, stub id) -> what all code that inflates it looks up
    for rec in rd.stubs:
        used = {rd.layout_of_binding[b] for b in rec['names'] if b in rd.layout_of_binding} | rec['layouts']
        kind, sid = rec['stub']
        if kind == 'field':
            sid = next((i for l in sorted(used) for i in sorted(ids_of(l)) if norm(i) == norm(sid)), None)
        for parent in sorted(l for l in used if sid and sid in ids_of(l)):
            g = groups.setdefault((parent, sid), {'ids': {}, 'after': {}, 'bind': set(), 'set': False})
            g['bind'] |= rec['bind']
            g['set'] |= rec['set']
            for key in ('ids', 'after'):
                for vid, rt in rec[key].items():
                    g[key][vid] = max(g[key].get(vid, (0, 'View')), tuple(rt))
    for (parent, sid), g in sorted(groups.items()):
        if g['set']:
            continue
        if parent in own:
            target = xml_ids(own[parent])[1].get(sid)
            if not target:
                print(f'gen-res: {own[parent]}: ViewStub {sid}, which the code inflates, names no layout',
                      file=sys.stderr)
        elif g['bind']:
            target = rd.layout_of_binding.get(sorted(g['bind'])[0])
        else:
            def fit(l):
                shared = set(g['ids']) & set(rd.views.get(l, {})) | {
                    v for v, (r, tag) in g['ids'].items() if '.' in tag and rd.roots.get(l) == tag}
                named = (words(sid) - STUB_WORDS) & words(l)
                # the ids looked up on it decide; with none, its name
                return (3 * len(shared) + len(named) + 0.5 * len((words(parent) - STUB_WORDS) & words(l)),
                        bool(shared if g['ids'] else named), l)
            best = max((fit(l) for l in stubby), default=None)
            target = best[2] if best and best[1] else f'{parent}_{sid}' if g['ids'] else None
        if not target:
            continue
        if parent not in own:
            rd.stub_layout[(parent, sid)] = target
        one = len(g['ids']) == 1
        for vid, (rank, tag) in sorted(g['ids'].items()):
            root = rd.roots.get(target)
            if one and root and root not in ('merge', 'FrameLayout', 'LinearLayout') and (tag == root or rank == 0):
                rd.root_id[target] = vid       # the stub's view itself: its layout's root
            else:
                rd.view(target, vid, rank, tag)
        if parent not in own and target not in own:
            for i, (vid, (rank, tag)) in enumerate(g['after'].items()):
                if vid in rd.views.get(parent, {}):
                    continue
                if i == 0 and tag.endswith('Layout') and target not in rd.root_id and rd.roots.get(target) != 'merge':
                    rd.root_id[target] = vid       # a container fetched first: the inflated layout's root
                else:
                    rd.view(target, vid, rank, tag)
        need.add(('layout', target))
    return need


# ---------------------------------------------------------------- definitions

def defs_in(resdir, skip=()):
    """{(type, normalized name): xml name} defined by the files of one res folder."""
    out = {}
    if not os.path.isdir(resdir):
        return out
    for sub in sorted(os.listdir(resdir)):
        d = f'{resdir}/{sub}'
        if not os.path.isdir(d):
            continue
        base = sub.split('-')[0]
        for f in sorted(os.listdir(d)):
            p = f'{d}/{f}'
            if os.path.relpath(p, ROOT) in skip or os.path.abspath(p) in skip:
                continue
            if base == 'values':
                if not f.endswith('.xml'):
                    continue
                s = re.sub(r'<!--.*?-->', '', open(p, encoding='utf-8', errors='replace').read(), flags=re.S)
                depth_styleable = [(m.start(), m.end()) for m in re.finditer(r'<declare-styleable\b.*?</declare-styleable>', s, re.S)]
                for m in re.finditer(r'<([\w-]+)\b([^>]*?)\bname="([^"]+)"', s):
                    tag, name = m.group(1), m.group(3)
                    if tag in ('public', 'java-symbol', 'enum', 'flag', 'eat-comment', 'skip'):
                        continue
                    if ':' in name:
                        continue
                    if tag == 'item':
                        tm = re.search(r'type="(\w+)"', s[m.start():s.find('>', m.start())])
                        typ = tm.group(1) if tm else None
                    else:
                        typ = VALUE_TAGS.get(tag)
                    if tag == 'attr' and any(a <= m.start() < b for a, b in depth_styleable):
                        if 'format=' not in m.group(0) and not re.search(r'<attr\b[^>]*>\s*<(enum|flag)', s[m.start():m.start() + 300]):
                            continue
                    if typ:
                        out[(typ, name.replace('.', '_'))] = name
            elif base in FILE_TYPES:
                typ = 'color' if base == 'color' else base
                out[(typ, f.split('.')[0])] = f.split('.')[0]
    return out


def lib_defs():
    out = {}
    for d in sorted(glob.glob('target/aar/*')):
        out.update(defs_in(f'{d}/res'))
        rt = f'{d}/R.txt'
        if os.path.exists(rt):
            for line in open(rt, encoding='utf-8'):
                p = line.split()
                if len(p) >= 3 and p[1] == 'id':
                    out.setdefault(('id', p[2]), p[2])
                elif len(p) >= 3 and p[1] == 'styleable' and p[0] == 'int[]':
                    out.setdefault(('styleable', p[2]), p[2])
    return out


def android_views():
    """Simple name -> FQ of the framework's view classes that a layout can name without a package."""
    out = {}
    for jar in open('target/classpath.txt').read().strip().split(':'):
        if 'android-all' in jar and os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    m = re.match(r'android/(widget|view|webkit)/([A-Z]\w*)\.class$', n)
                    if m:
                        out.setdefault(m.group(2), f'android.{m.group(1)}.{m.group(2)}')
            break
    return out


# ---------------------------------------------------------------- writers

def words(name):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name)
    s = re.sub(r'[_\s]+', ' ', s).strip()
    return (s[:1].upper() + s[1:]) if s else name


# words in a string's name that say what kind of text it is or which module holds it, not what it reads
# (lm_title_todo: Todo, scan_tip: Scan, home_workforce_slot: Slot, drive_report_answer_good: Good); a name of those
# words alone keeps them
ROLE_WORDS = {'title', 'titles', 'tip', 'tips', 'hint', 'hints', 'msg', 'text', 'txt', 'str', 'desc', 'content',
              'tag', 'label', 'btn', 'toast', 'dialog', 'answer', 'tab'}
MODULE_WORDS = {'lm', 'lh', 'ss', 'base', 'home', 'personal', 'common', 'workforce', 'wfm'}


def reading(name):
    ws = name.split('_')
    if len(ws) > 2 and ws[1] in ROLE_WORDS:
        ws = ws[1:]  # driver_title_create_assistant: the first word is the module
    while len(ws) > 1 and ws[0] in MODULE_WORDS:
        ws = ws[1:]
    if ws[0] == 'status' and len(ws) > 1:
        ws = ws[1:]  # status_return_on_hold: the status's own words, a list tab's or a tag's
    if ws[:2] == ['drive', 'report'] and len(ws) > 2:
        ws = ws[2:]  # drive_report_brake_condition: the drive report's own words
    if len(ws) > 2 and ws[-1] == 'new':
        ws = ws[:-1]  # single_task_new: the string's version
    kept = [w for w in ws if w not in ROLE_WORDS]
    return '_'.join(kept or [w for w in name.split('_') if w not in ROLE_WORDS] or ws)


def with_values(name, specs):
    """A string's words with its format values: each value stands where the name marks one (a lone x, y, z or n, or
    'unit format' before its unit, in the order the code passes them; the last mark takes any left over), else after
    the words."""
    ph = [f'%{i}${sp}' for i, sp in enumerate(specs, 1)]
    if not ph:
        return esc(words(reading(name)))
    ws = re.sub(r'(?i)\bunit format\b', 'x', esc(words(reading(name)))).split(' ')
    # 'format' names the string's kind, not a word to read (format_points: Points 5)
    ws = [w for w in ws if w.lower() != 'format'] or ws
    ws[0] = ws[0][:1].upper() + ws[0][1:]
    marks = [i for i, w in enumerate(ws) if w.lower() in ('x', 'y', 'z', 'n')][:len(ph)]
    if not marks:
        return ' '.join(ws + ph)
    for k, i in enumerate(marks):
        ws[i] = ' '.join(ph[k:] if k == len(marks) - 1 else ph[k:k + 1])
    return ' '.join(ws)


def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')


def hsh(name):
    return int(hashlib.md5(name.encode()).hexdigest()[:8], 16)


NAMED = {'black': '#FF000000', 'white': '#FFFFFFFF', 'transparent': '#00000000', 'red': '#FFE53935',
         'green': '#FF43A047', 'blue': '#FF1E88E5', 'orange': '#FFEE4D2D', 'yellow': '#FFFDD835',
         'grey': '#FF9E9E9E', 'gray': '#FF9E9E9E', 'purple': '#FF8E24AA', 'pink': '#FFD81B60', 'brown': '#FF6D4C41'}


# the last word of a placeholder that the code switches to and from another: the 'on' side (1) reads dark (a
# background: the accent, light), the 'off' side (0) grey, so that the two never look alike
STATES = {'checked': 1, 'selected': 1, 'on': 1, 'enable': 1, 'enabled': 1, 'pressed': 1, 'active': 1, 'expand': 1,
          'less': 1, 'up': 1, 'unfold': 1, 'unchecked': 0, 'unselected': 0, 'off': 0, 'disable': 0, 'disabled': 0,
          'inactive': 0, 'collapse': 0, 'more': 0, 'down': 0, 'fold': 0}


def hls(h, l, s):
    return '#FF%02X%02X%02X' % tuple(int(c * 255) for c in colorsys.hls_to_rgb(h, l, s))


def hls_of(col):
    return colorsys.rgb_to_hls(*(int(col[i:i + 2], 16) / 255 for i in (3, 5, 7)))


def light(col, l):
    """col (#AARRGGBB) at lightness l, its hue and saturation kept"""
    h, _, s = hls_of(col)
    return col[:3] + hls(h, l, s)[3:]


HUE = {}    # name -> the hue its placeholder takes instead of its own, set apart from those it alternates with
SHAPE = {}  # icon name -> its shape (SHAPES), set apart from the icons beside it: a tint that the code gives them all
SHAPES = ('circle', 'diamond', 'triangle', 'square')   # takes their colours away, their shapes still tell them apart


def shape_of(n):
    return SHAPE.get(n, SHAPES[hsh(n) % len(SHAPES)])


def alike(a, b):
    (ha, la, sa), (hb, lb, sb) = hls_of(a), hls_of(b)
    return abs(la - lb) < 0.2 and abs(sa - sb) < 0.3 and (min(sa, sb) < 0.1 or min(abs(ha - hb), 1 - abs(ha - hb)) < 1 / 8)


def set_apart(alts):
    """Placeholders that the code takes in turn at one place and that would look alike: each in turn (by name)
    takes the nearest hue, in steps of 15 degrees, unlike those before it (or like the fewest), and a shape unlike
    theirs."""
    near, done = {}, set()
    for grp in alts:
        for n in grp:
            near.setdefault(n, set()).update(grp - {n})
    for n in sorted(near):
        if hashed_name(n):
            others = [color_of(o) for o in near[n] if o in done or not hashed_name(o)]
            own = (hsh(n) % 360) / 360.0

            def clashes(k):
                HUE[n] = (own + k / 24) % 1
                return sum(alike(color_of(n), c) for c in others)
            k = min(range(24), key=clashes)
            HUE[n] = (own + k / 24) % 1
            if k == 0:
                del HUE[n]
        if n not in SHAPE:
            taken = {shape_of(o) for o in near[n] if o in done or o in SHAPE}
            first = hsh(n) % len(SHAPES)
            SHAPE[n] = next((SHAPES[(first + i) % len(SHAPES)] for i in range(len(SHAPES))
                             if SHAPES[(first + i) % len(SHAPES)] not in taken), SHAPES[first])
        done.add(n)


def hashed_name(n):
    """whether n's placeholder colour takes its hue from its name's hash (else its name tells the colour)"""
    HUE[n] = 0.0
    a = color_of(n)
    HUE[n] = 0.5
    b = color_of(n)
    del HUE[n]
    return a != b


def color_of(name, sized=False):
    low = name.lower()
    alpha = None
    # a colour's trailing number is its alpha (black_14); an icon's is its size (ic_close_14) and a shape's its
    # corner (bg_rect_white_radius_8), so these stay opaque
    ma = None if sized else re.search(r'_(\d{1,2})$', name)
    if ma and ma.group(1) != '0':
        alpha = int(ma.group(1)) * 255 // 100
    for i, tok in enumerate(re.split(r'_', name)):
        if re.fullmatch(r'[0-9a-fA-F]{6}|[0-9a-fA-F]{8}', tok) and (re.search(r'\d', tok) or len(set(tok.lower())) <= 2
                                                                   or (i == 1 and low.startswith('color_'))):
            hx = tok.upper()
            return '#' + ('FF' + hx if len(hx) == 6 else hx)
    m = re.search(r'(?:color|Color)([0-9a-fA-F]{6})$', name)
    if m:
        return '#FF' + m.group(1).upper()
    if 'transparent' in low:
        return '#00000000'
    bg = re.search(r'bg|background', low)
    st = re.search(r'_(%s)(?:_color)?(?:_\d+)?$' % '|'.join(STATES), low)
    if st and bg:
        return light(NAMED['orange'], 0.9) if STATES[st.group(1)] else '#FFEEEEEE'
    if st:
        return hls(HUE.get(name, (hsh(name) % 360) / 360.0), 0.3, 0.8) if STATES[st.group(1)] else NAMED['grey']
    tag = bg and re.search(r'tag|label', low)   # a tag's background: light, so that its text reads
    for k, v in NAMED.items():
        if re.search(r'(^|_)' + k + r'(_|$)', low):
            v = light(v, 0.95) if tag else light(v, 0.9) if bg and re.search(r'(^|_)light', low) else v
            return '#%02X' % alpha + v[3:] if alpha is not None else v
    h = HUE.get(name, (hsh(name) % 360) / 360.0)
    if tag:
        l, sat = 0.95, 0.6
    elif bg:
        l, sat = 0.92, 0.6
    elif re.search(r'font|text|title|content', low):
        l, sat = 0.25, 0.5
    else:
        l, sat = 0.45, 0.65
    r, g, b = colorsys.hls_to_rgb(h, l, sat)
    return ('#%02X' % alpha if alpha is not None else '#FF') + '%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))


def dimen_of(name):
    unit = 'sp' if re.search(r'text|font|size', name) and not re.search(r'icon|padding|margin|space|width|height|radius', name) else 'dp'
    m = re.search(r'(\d+)(?:_(5))?$', name) or re.search(r'_(\d+)(?:_(5))?_', name)
    if m:
        return (m.group(1) + ('.5' if m.group(2) else '')) + unit
    if unit == 'sp':
        return '14sp'
    if re.search(r'width|height', name):
        return '48dp'
    return '16dp'


def png(path, name, w=24):
    col = color_of(name, re.search(r'(^|_)(ic|icon)_|_radius_\d+$', name) is not None)
    rgba = bytes(int(col[i:i + 2], 16) for i in (3, 5, 7, 1))
    if rgba[3] == 0:
        rgba = rgba[:3] + b'\x80'
    shape = shape_of(name) if re.match(r'(ic|icon)_', name) else 'square'
    if re.match(r'(ic|icon)_', name) and re.search(r'_(close|clear|cancel)(_|$)', name):
        shape = 'cross'     # a close, clear or cancel icon: a cross, so that it reads as what it does
    if re.match(r'(ic|icon)_', name) and re.search(r'(^|_)back(_|$)', name):
        shape = 'back'      # a back icon: an arrow head pointing left, as the title bars' drawn back arrow
    rows = []
    for y in range(w):
        row = bytearray(b'\x00')
        for x in range(w):
            dx, dy, r = x - w / 2 + .5, y - w / 2 + .5, w / 2
            inside = {'circle': dx * dx + dy * dy <= r * r, 'diamond': abs(dx) + abs(dy) <= r,
                      'triangle': abs(dx) <= (dy + r) / 2, 'square': True,
                      'cross': abs(abs(dx) - abs(dy)) <= w / 8 and abs(dx) <= r * .8 and abs(dy) <= r * .8,
                      'back': abs(dx + r * .35 - abs(dy)) <= w / 10 and abs(dy) <= r * .7}[shape]
            row += rgba if inside else b'\x00\x00\x00\x00'
        rows.append(bytes(row))

    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data) & 0xffffffff)
    data = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, w, 8, 6, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(b''.join(rows), 9)) + chunk(b'IEND', b'')
    open(path, 'wb').write(data)


def wav(path):
    rate, n = 8000, 800
    data = b'\x80' * n
    open(path, 'wb').write(b'RIFF' + struct.pack('<I', 36 + n) + b'WAVEfmt ' +
                           struct.pack('<IHHIIHH', 16, 1, 1, rate, rate, 1, 8) + b'data' + struct.pack('<I', n) + data)


# the view classes a layout's placing depends on, by the nearest of them that a class extends
BASE_KINDS = {'ConstraintLayout': 'constraint', 'MotionLayout': 'constraint', 'RelativeLayout': 'relative',
              'LinearLayout': 'linear', 'RadioGroup': 'linear', 'TableLayout': 'linear', 'FrameLayout': 'frame',
              'CardView': 'frame', 'MaterialCardView': 'frame', 'CoordinatorLayout': 'frame', 'ScrollView': 'scroll',
              'NestedScrollView': 'scroll', 'HorizontalScrollView': 'hscroll', 'SwipeRefreshLayout': 'swipe',
              'SmartRefreshLayout': 'swipe', 'RecyclerView': 'list', 'ListView': 'list', 'GridView': 'list',
              'ExpandableListView': 'list', 'SurfaceView': 'camera', 'TextureView': 'camera', 'PreviewView': 'camera',
              'ViewPager': 'pager', 'ViewPager2': 'pager', 'TextView': 'text', 'Button': 'text', 'CheckBox': 'text',
              'RadioButton': 'text', 'Switch': 'text', 'SwitchCompat': 'text', 'ToggleButton': 'text',
              'CheckedTextView': 'text', 'Chip': 'text', 'EditText': 'edit', 'AutoCompleteTextView': 'edit',
              'View': 'view', 'ViewGroup': 'group', 'ImageView': 'image', 'ConstraintHelper': 'helper',
              'Guideline': 'helper'}
CAMERA_NAME = re.compile(r'(Preview|Camera|Scan|Zxing|Barcode|Scanner|PDF)View$', re.I)
LABEL_PREFIXES = {'tv', 'btn', 'bt', 'button', 'txt', 'text', 'label', 'lbl', 'rb', 'cb', 'tb', 'mtv', 'ctv', 'chk',
                  'sw', 'tvw'}
SUPERS = {}
HIDDEN = None


def superclass(fq):
    """The class that a view class of the tree extends (FQ where the file tells), or None."""
    if fq not in SUPERS:
        SUPERS[fq] = None
        for base in ('src/main/java', 'stubs'):
            for ext in ('.java', '.kt'):
                path = f'{base}/{fq.replace(".", "/")}{ext}'
                if not os.path.exists(path):
                    continue
                src, simple = Src(path), fq.rsplit('.', 1)[-1]
                m = re.search(r'\bclass\s+' + simple + r'\b(?:<[^{]*?>)?\s+extends\s+([\w.]+)', src.text)
                sup = m and m.group(1)
                if not m:
                    m = re.search(r'\bclass\s+' + simple + r'\b[^{(:]*', src.text)
                    if m:
                        e = m.end()
                        if src.text[e:e + 1] == '(':
                            e = find_close(src.text, e) + 1
                        m = re.match(r'\s*:\s*([\w.]+)', src.text[e:])
                        sup = m and m.group(1)
                if sup:
                    SUPERS[fq] = src.imports.get(sup) or (sup if '.' in sup else
                                                          src.pkg + '.' + sup if src.pkg + '.' + sup in TREE else sup)
    return SUPERS[fq]


def kind_of(tag, depth=0):
    """What a view tag is, for placing it: constraint, relative, linear, frame, scroll, swipe, list, camera,
    pager, text, edit, view (a plain View or a class that draws itself with View's own measure), helper ..."""
    simple = tag.rsplit('.', 1)[-1]
    if simple in BASE_KINDS and (depth == 0 or not tag.startswith('com.dalveren')):
        return BASE_KINDS[simple]
    plain = re.sub(r'^(AppCompat|Material)', '', simple)
    if plain in BASE_KINDS and not tag.startswith('com.dalveren'):
        return BASE_KINDS[plain]
    sup = superclass(tag) if '.' in tag and depth < 8 else None
    k = kind_of(sup, depth + 1) if sup else None
    if CAMERA_NAME.search(simple) and k in (None, 'frame', 'relative', 'view', 'group', 'constraint'):
        return 'camera'
    if k == 'view' and '.' in tag:
        path = next((f'{b}/{tag.replace(".", "/")}{e}' for b in ('src/main/java', 'stubs') for e in ('.java', '.kt')
                     if os.path.exists(f'{b}/{tag.replace(".", "/")}{e}')), None)
        if path and 'onMeasure' in open(path, encoding='utf-8', errors='replace').read():
            return 'measured'
    return k


def is_recycler(tag, depth=0):
    """A RecyclerView, or a view class of the tree that extends one (ReturnNestedRecycleView)."""
    sup = superclass(tag) if '.' in tag and depth < 8 else None
    return tag.endswith('RecyclerView') or bool(sup) and is_recycler(sup, depth + 1)


def label_of(vid):
    """A word for a view from its name: tv_withdraw gives Withdraw."""
    w = [x for x in re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', vid).lower().split('_') if x]
    while len(w) > 1 and w[0] in LABEL_PREFIXES:
        w = w[1:]
    t = ' '.join(w)
    return t[:1].upper() + t[1:]


NEST = {'constraint', 'relative', 'linear', 'frame'}


def nest_named(kids, flags):
    """A view that the code leaves alone, named after a container that the code hides (cl_no_network_hint:
    tv_no_network_hint), stands inside it, hidden with it."""
    for box in [k for k in kids if re.match(r'(cl|ll|rl|fl)_', k['id']) and 'hide' in flags(k['id'])]:
        named = [k for k in kids if re.fullmatch(r'(tv|iv)' + box['id'][2:], k['id']) and not flags(k['id'])]
        if len(named) == 1 and box['kind'] in NEST:
            kids.remove(named[0])
            box['inner'] = named[0]


def nest_radios(kids):
    """Radio buttons stand in their group (rg_..., radio_group), vertical, where the first of them stood, in their
    order: the group that shares a word of their name (rb_scanner_phone_camera: rg_select_scanner), else a layout's
    one group; a button that no group names (rbAuto beside two groups) stays where it is."""
    def name_words(k):
        return set(re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', k['id']).lower().split('_')) - \
            {'rb', 'rg', 'radio', 'group', 'select', 'set', ''}
    groups = [k for k in kids if k['tag'].endswith('RadioGroup') or re.match(r'(rg[_A-Z]|radio_group$)', k['id'])]
    for g in groups:
        g['inner'] = [] if not g['inner'] else g['inner'] if isinstance(g['inner'], list) else [g['inner']]
    for k in [k for k in kids if k['tag'].endswith('RadioButton')]:
        own = [g for g in groups if name_words(g) & name_words(k)] or (groups if len(groups) == 1 else [])
        if len(own) == 1:
            g = own[0]
            if not g['inner']:      # the group stands where its first button stood
                kids.remove(g)
                kids.insert(kids.index(k), g)
            kids.remove(k)
            g['inner'].append(k)
    for g in groups:
        if g['inner']:
            g['h'] = 'wrap_content'
            g['attrs'] += '' if 'android:orientation' in g['attrs'] else '\n        android:orientation="vertical"'
        else:
            g['inner'] = None


CLICKED = None
PICS = {}    # layout -> the placeholder pictures of its tapped image views


def clicked_names(files=None):
    """Ids and binding names that the code (or the files given) takes taps on: a click listener or a click binding."""
    global CLICKED
    if CLICKED is None or files is not None:
        lst = next((a for a in sys.argv[1:] if a != '--classes'), 'build-sources.txt')
        text = '\n'.join(open(p, encoding='utf-8', errors='replace').read() for p in files or read_list(lst))
        if files is not None:
            return set(re.findall(r'(\w+)\s*\)?\s*[?!]*\.\s*set\w*Click\w*\s*[({]', text)) | \
                set(re.findall(r'[Cc]lick\w*\s*\(\s*(?:[\w.]*\.)?(\w+)\s*[,)]', text))
        CLICKED = set(re.findall(r'(\w+)\s*\)?\s*[?!]*\.\s*set\w*Click\w*\s*[({]', text)) | \
            set(re.findall(r'[Cc]lick\w*\s*\(\s*(?:[\w.]*\.)?(\w+)\s*[,)]', text))
    return CLICKED


def nest_in_clicked(kids):
    """A plain container (the project's own classes fill themselves) that the code takes taps on and that holds
    nothing takes the text and image views named for it (rl_msg: iv_msg, iv_msg_dot; cl_view_all: tv_view_all), side
    by side, so that it shows and can be tapped; its icon (the first image view) is a placeholder square of its colour."""
    def key(vid):
        return vid.split('_', 1)[1] if '_' in vid else None

    def named_for(k, b):     # iv_msg_dot in rl_msg, iv_video_play in ll_play_video, tv_empty in rl_empty_layout,
        # tv_target_group in layout_select_target_group
        kw, bw = sorted(key(k['id']).split('_')), [w for w in key(b['id']).split('_') if w != 'layout']
        stem = re.sub(r'_container$', '', key(b['id']))     # iv_file_icon in ll_file_container
        return (key(k['id']) + '_').startswith(stem + '_') or kw in (sorted(bw), sorted(bw[1:]))
    boxes = [k for k in kids if k['kind'] in NEST and not k['inner'] and key(k['id']) and
             not k['tag'].startswith('com.dalveren') and {k['id'], camel(k['id'])} & clicked_names()]
    for k in list(kids):
        own = [b for b in boxes if key(k['id']) and named_for(k, b)]
        if k['kind'] in ('text', 'image') and own:
            box = max(own, key=lambda b: len(b['id']))
            kids.remove(k)
            box['inner'] = (box['inner'] or []) + [k]
    for b in boxes:
        b['inner'] = b['inner'] and by_role(b['inner'])    # the title first, a button at the end
        for i, k in enumerate(b['inner'] or []):
            prev = b['inner'][i - 1]['id'] if i else None
            k['w'] = 'wrap_content'
            if k['kind'] == 'image' and k is next(j for j in b['inner'] if j['kind'] == 'image'):
                k['w'] = k['h'] = '24dp'
                k['attrs'] += f'\n        android:background="{color_of(k["id"])}"'
            k['attrs'] += {'relative': '\n        android:layout_centerVertical="true"' +
                           (f'\n        android:layout_toEndOf="@id/{prev}"' if prev else ''),
                           'constraint': '\n        app:layout_constraintTop_toTopOf="parent"' +
                           '\n        app:layout_constraintBottom_toBottomOf="parent"' +
                           (f'\n        app:layout_constraintStart_toEndOf="@id/{prev}"' if prev else
                            '\n        app:layout_constraintStart_toStartOf="parent"'),
                           'linear': '\n        android:layout_gravity="center_vertical"',
                           'frame': '\n        android:layout_gravity="' + ('end' if prev else 'start') +
                           '|center_vertical"'}[b['kind']]
            if prev and b['kind'] != 'frame':    # a word apart from what stands before it
                k['attrs'] += '\n        android:layout_marginStart="8dp"'


TITLE_BAR = re.compile(r'(ScCommonTitle|CommonTitle|SearchTitle|TitleBar|CommonTitleView)$')
TITLE = re.compile(r'(tv_?)?(dialog_?)?title', re.I)
ACTION = re.compile(r'btn([_A-Z].*)?|(tv|ptv)_?(confirm|cancel|positive|negative|next|ok|submit|done|save|apply)', re.I)


def by_role(kids):
    """The views of a container that stacks them, by their role (a stable sort): the title bar first, then the title,
    then the rest in their order, then the action buttons at the foot."""
    def role(k):
        if TITLE_BAR.search(k['tag']) or k['id'] == 'common_title' or 'layout/layout_common_title"' in k['attrs']:
            return 0
        return 1 if TITLE.fullmatch(k['id']) else 3 if ACTION.fullmatch(k['id']) else 2
    return sorted(kids, key=role)


def layout_files(name, rd):
    """The files that read a layout, by its id or its binding class."""
    binds = {b for b, l in rd.layout_of_binding.items() if l == name}
    return rd.res.get(('layout', name), set()) | {f for f, bs in rd.binding_names.items() if bs & binds}


def layout_xml(name, rd):
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    root = rd.roots.get(name)
    views = rd.views.get(name, {})
    order = rd.view_order.get(name, [])
    incs = dict(rd.includes.get(name, []))
    small = re.search(r'(^item|_item|^toast|marker|bubble|_tab|^layout_|^chat_|floating|popup|loading)', name)
    h = 'wrap_content' if small else 'match_parent'
    if root is None:
        root = 'LinearLayout'
    # what the code does to each view: shows it only, hides it, gives it text
    uses = {}
    for f in layout_files(name, rd):
        for vid, flags in rd.uses.get(f, {}).items():
            for v in ([vid] if vid[0] != '~' else [o for o in order if vid[1:] in (o, camel(o))]):
                uses.setdefault(v, set()).update(flags)
    global HIDDEN
    if HIDDEN is None:      # views that some code hides, or shows from a value: shown or not, as the code says
        HIDDEN = {v for u in rd.uses.values() for v, flags in u.items() if 'hide' in flags}
    lines = ['<?xml version="1.0" encoding="utf-8"?>']
    kids = []
    own_clicks = clicked_names(sorted(layout_files(name, rd)))
    for vid in order:
        if vid in incs:
            inc = RD.layout_of_binding.get(incs[vid])
            if inc:
                kids.append({'id': vid, 'kind': 'include', 'tag': 'include', 'w': 'match_parent', 'h': 'wrap_content',
                             'attrs': f'\n        layout="@layout/{inc}"', 'inner': None})
                continue
        tag = views[vid][1]
        kind, value = kind_of(tag), None
        w = 'match_parent' if tag not in ('ImageView', 'CheckBox', 'RadioButton', 'Switch', 'ImageButton') else 'wrap_content'
        # a View measures to all the room it is offered: a fixed height (a divider's 1dp)
        ch = '1dp' if tag == 'View' and re.search(r'divider|line', vid) else '8dp' if tag == 'View' else \
            '48dp' if kind == 'view' and '.' in tag else 'wrap_content'
        h = 'wrap_content'     # a root with views wraps them (a divider's 1dp is the divider's alone)
        # a Guideline without an orientation fails its layout pass
        orient = '\n        android:orientation="vertical"' if tag.endswith('Guideline') else ''
        # a RecyclerView lays out nothing without a manager: a vertical list unless the code sets its own
        if is_recycler(tag):
            orient = f'\n        {LIST_MANAGER}'
        if tag.endswith('MaxLimitRecyclerView'):
            orient += f'\n        {MAX_LIMITS}'
        if tag in ('ViewStub', 'android.view.ViewStub') and (name, vid) in RD.stub_layout:
            orient = f'\n        android:layout="@layout/{RD.stub_layout[(name, vid)]}"'
        flags = uses.get(vid, set()) | ({'hide'} if {vid, '~' + vid, '~' + camel(vid)} & HIDDEN else set())
        # shown on demand and never hidden: it starts hidden
        if 'show' in flags and 'hide' not in flags:
            orient += '\n        android:visibility="gone"'
        # a text view that the code gives no text: a word from its name (tv_dash: a dash; tv_tag, only its role: none);
        # a hint or tip beside the value it labels reads that value's name and stands above it (tv_remaining_hint by
        # tv_remaining_count: Remaining); one that the code shows (through a binding's field, where no other layout
        # has its id) in some state only starts hidden
        if kind == 'text' and 'text' not in flags:
            word = '-' if vid.endswith('_dash') else '' if label_of(vid) in ('Tag', 'Tip', 'Hint') else label_of(vid)
            # a tag (tv_cod_tag) reads its kind (COD: a short word is an abbreviation); beside other views it marks a
            # state of the order: it starts hidden, and the code shows it where the state holds
            kind_tag = re.fullmatch(r'tv_((?:[a-z0-9]+_)*[a-z0-9]+)_tag', vid)
            if kind_tag:
                word = ' '.join(w.upper() if len(w) <= 3 else w for w in kind_tag.group(1).split('_'))
                word = word[:1].upper() + word[1:]
                if 'gone' not in orient and len(order) > 1:
                    orient += '\n        android:visibility="gone"'
            tip = re.fullmatch(r'(\w+)_(?:hint|tip)', vid)
            value = tip and [o for o in order if re.fullmatch(tip.group(1) + r'_(?:count|value|num|number)', o)]
            if value:
                word = label_of(tip.group(1))
            elif tip and ('show' in flags or sum(vid in v for v in rd.views.values()) == 1 and {'~' + camel(vid)} &
                          {v for u in rd.uses.values() for v, f in u.items() if 'show' in f}):
                orient += '' if 'gone' in orient else '\n        android:visibility="gone"'
            orient += f'\n        android:text="{word}"' if word else ''
        # an image view that the code takes taps on shows a placeholder picture of its own colour (a view hidden for
        # good shows none): the code's own picture, if any, takes its place at run time
        if (kind == 'image' or tag.endswith('ImageButton')) and {vid, camel(vid)} & own_clicks and \
                not ('hide' in uses.get(vid, ()) and not uses[vid] & {'show', 'value'}):
            pic = 'ic_' + re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', vid).lower()
            PICS.setdefault(name, set()).add(pic)
            orient += f'\n        android:src="@drawable/{pic}"'
        kids.append({'id': vid, 'kind': kind, 'tag': tag, 'w': w, 'h': ch, 'attrs': orient, 'inner': None})
        at = [i for i, k in enumerate(kids) if kind == 'text' and value and k['id'] == value[0]]
        if at:      # a label stands above the value it labels
            kids.insert(at[0], kids.pop())
    nest_named(kids, lambda v: uses.get(v, set()) | ({'hide'} if {v, '~' + v, '~' + camel(v)} & HIDDEN else set()))
    nest_in_clicked(kids)
    nest_radios(kids)
    # a list stands in the swipe-refresh layout (else the scroll view) that is written around it
    lists = [k for k in kids if k['kind'] == 'list']
    for wrap in [k for k in kids if k['kind'] == 'swipe'] + [k for k in kids if k['kind'] == 'scroll']:
        if not lists:
            break
        at = kids.index(wrap)
        lst = min(lists, key=lambda k: (abs(kids.index(k) - at), kids.index(k) < at))
        lists.remove(lst)
        kids.remove(lst)
        lst['h'] = 'match_parent' if wrap['kind'] == 'swipe' else 'wrap_content'
        wrap['inner'] = lst
    kids = by_role(kids)
    rkind = kind_of(root)
    place = [k for k in kids if k['kind'] != 'helper' and (not k['tag'].endswith(('Barrier', 'Group', 'Guideline', 'Placeholder', 'Flow', 'Layer')) or
                                                           k['tag'].endswith('RadioGroup') and k['inner'])]
    # a camera, preview, pager or swipe-refresh layout takes the room that the views around it leave
    fill = next((k for k in place if k['kind'] in ('camera', 'swipe', 'pager')), None) if not small else None
    for k in place:
        if k['kind'] in ('camera', 'swipe', 'pager') and k is not fill:
            k['h'] = '240dp'
    frame = rkind == 'frame' and len(place) > 1
    if frame:
        rkind = 'linear'
    if fill:
        h = 'match_parent'
    if rkind == 'linear' and fill:
        fill['h'] = '0dp'
        fill['attrs'] += '\n        android:layout_weight="1"'
    elif rkind in ('constraint', 'relative'):
        fi = place.index(fill) if fill else len(place)
        for i, k in enumerate(place):
            prev = place[i - 1]['id'] if i else None
            nxt = place[i + 1]['id'] if i + 1 < len(place) else None
            a = []
            if rkind == 'constraint':
                a.append('app:layout_constraintStart_toStartOf="parent"')
                if i <= fi:
                    a.append(f'app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else
                             'app:layout_constraintTop_toTopOf="parent"')
                if i >= fi:
                    a.append(f'app:layout_constraintBottom_toTopOf="@id/{nxt}"' if nxt else
                             'app:layout_constraintBottom_toBottomOf="parent"')
                if k is fill:
                    k['h'] = '0dp'
            else:
                if i <= fi and prev:
                    a.append(f'android:layout_below="@id/{prev}"')
                if i >= fi:
                    a.append(f'android:layout_above="@id/{nxt}"' if nxt else 'android:layout_alignParentBottom="true"')
                if k is fill:
                    k['h'] = 'match_parent'
            k['attrs'] += ''.join('\n        ' + x for x in a)

    def render(k):
        head = f'<{k["tag"]}\n        android:id="@+id/{k["id"]}"\n        android:layout_width="{k["w"]}"\n        android:layout_height="{k["h"]}"{k["attrs"]}'
        if not k['inner']:
            return head + ' />'
        inner = k['inner'] if isinstance(k['inner'], list) else [k['inner']]
        return head + '>\n        ' + '\n        '.join(render(i).replace('\n', '\n    ') for i in inner) + \
            f'\n    </{k["tag"]}>'
    children = [render(k) for k in kids]
    if frame:
        children = ['<LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="' +
                    ('match_parent' if fill else 'wrap_content') + '"\n        android:orientation="vertical">'] + \
                   ['    ' + c.replace('\n', '\n    ') for c in children] + ['</LinearLayout>']
    if root == 'View' and children:
        root = 'LinearLayout'      # a plain View holds no children
    elif re.search(r'(TextView|CheckBox|RadioButton|Button|ImageView|EditText|Switch|ProgressBar|SeekBar)$', root):
        # nor does a widget root (the binding casts the root itself): the root takes the first child's id
        first = next((v for v in order if v not in incs), None)
        children = []
        if first:
            ns += f'\n    android:id="@+id/{first}"'
    if root == 'merge':
        lines.append(f'<merge {ns}>')
        lines += ['    ' + c for c in children]
        lines.append('</merge>')
        return '\n'.join(lines) + '\n'
    orient = '\n    android:orientation="vertical"' if root.endswith('LinearLayout') else ''
    if is_recycler(root):
        orient = f'\n    {LIST_MANAGER}'
    if root.endswith('MaxLimitRecyclerView'):
        orient += '\n    ' + MAX_LIMITS.replace('\n    ', '\n')
    if re.search(r'\bapp:', orient + ''.join(children)):
        ns += '\n    xmlns:app="http://schemas.android.com/apk/res-auto"'
    if name in RD.root_id and 'android:id' not in ns:
        ns += f'\n    android:id="@+id/{RD.root_id[name]}"'
    head = f'<{root} {ns}\n    android:layout_width="match_parent"\n    android:layout_height="{h}"{orient}'
    if not children:
        lines.append(head + ' />')
    elif root in SCROLL_ROOTS:
        lines.append(head + '>')
        lines.append('    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n        android:orientation="vertical">')
        lines += ['        ' + c.replace('\n', '\n    ') for c in children]
        lines += ['    </LinearLayout>', f'</{root}>']
    else:
        lines.append(head + '>')
        lines += ['    ' + c for c in children]
        lines.append(f'</{root}>')
    return '\n'.join(lines) + '\n'


def anim_xml(name):
    ns = 'xmlns:android="http://schemas.android.com/apk/res/android"'
    if re.search(r'load|rotat|circle|spin', name):
        return (f'<rotate {ns}\n    android:duration="1000"\n    android:fromDegrees="0"\n    android:toDegrees="360"\n'
                '    android:pivotX="50%"\n    android:pivotY="50%"\n    android:repeatCount="-1"\n'
                '    android:interpolator="@android:anim/linear_interpolator" />\n')
    if re.search(r'slide|bottom|top|left|right', name):
        frm = '100%p' if re.search(r'in', name) else '0'
        to = '0' if re.search(r'in', name) else '100%p'
        axis = 'X' if re.search(r'left|right', name) else 'Y'
        return f'<translate {ns}\n    android:duration="250"\n    android:from{axis}Delta="{frm}"\n    android:to{axis}Delta="{to}" />\n'
    a, b = ('0', '1') if re.search(r'in|show|enter', name) else ('1', '0')
    return f'<alpha {ns}\n    android:duration="250"\n    android:fromAlpha="{a}"\n    android:toAlpha="{b}" />\n'


def xml_res(name):
    if 'remote_config' in name or 'defaults' in name:
        return '<defaultsMap />\n'
    if 'path' in name or 'provider' in name:
        return '<paths>\n    <files-path name="files" path="." />\n    <cache-path name="cache" path="." />\n' \
               '    <external-path name="external" path="." />\n</paths>\n'
    if 'network' in name or 'security' in name:
        return '<network-security-config>\n    <base-config cleartextTrafficPermitted="true" />\n</network-security-config>\n'
    return '<PreferenceScreen xmlns:android="http://schemas.android.com/apk/res/android" />\n'


STYLE_FMT = {'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension',
             'getLayoutDimension': 'dimension', 'getColor': 'color', 'getColorStateList': 'color|reference',
             'getInt': 'integer', 'getInteger': 'integer', 'getBoolean': 'boolean', 'getString': 'string',
             'getText': 'string', 'getNonResourceString': 'string', 'getDrawable': 'reference',
             'getResourceId': 'reference', 'getFloat': 'float', 'getFraction': 'fraction', 'hasValue': 'reference'}


def style_parent(name):
    """A sensible parent for a style the app has to define itself."""
    if re.search(r'Theme', name):
        return 'Theme.AppCompat.Light.Dialog' if 'Dialog' in name else 'Theme.AppCompat.Light.NoActionBar'
    m = re.fullmatch(r'(\w*Dialog)_\w+', name)
    if m and 'Animation_' not in name:
        return m.group(1)       # R's CustomDialog_BottomAnimation: the dialog theme CustomDialog.BottomAnimation, its child
    if re.search(r'Dialog', name) and not re.search(r'Anim', name):
        return 'Theme.AppCompat.Light.Dialog'
    if name.startswith('TextAppearance'):
        return 'TextAppearance.AppCompat'
    return None


# ---------------------------------------------------------------- missing ids classes

ID_CLASS = re.compile(r'^(R2|\w*(Ids\d?|Res\d*|Resources|Layouts|Strings|Drawables|Colors|Dimens|Styles|Attributes|Attrs))$')


def class_type(simple):
    for key, t in (('Styleable', 'styleable'), ('Layout', 'layout'), ('Drawable', 'drawable'), ('Color', 'color'),
                   ('Dimen', 'dimen'), ('Anim', 'anim'), ('Raw', 'raw'), ('Array', 'array'), ('Attr', 'attr'),
                   ('Style', 'style'),
                   ('Xml', 'xml'), ('Plural', 'plurals'), ('String', 'string'), ('Menu', 'menu'),
                   ('Integer', 'integer'), ('Bool', 'bool'), ('Id', 'id'), ('View', 'id')):
        if key in simple:
            return t
    return None


def write_classes(lst, srcs, tree, plurals_names):
    want = {}
    # styleable names that the code reads as an index (ta.getString(X.name, ...)), not as an array
    read_as_index = set()
    for s in srcs:
        read_as_index.update(re.findall(r'\.(?:get\w+|hasValue)\s*\(\s*(?:\w+\.)*(\w+)\s*[,)]', s.text))
    for s in srcs:
        t = s.text
        cands = {}
        for simple, fq in s.imports.items():
            if ID_CLASS.match(simple):
                cands[simple] = fq
        for simple in set(re.findall(r'(?<![\w.])([A-Z]\w*)\.\w', t)):
            if simple not in s.imports and ID_CLASS.match(simple) and \
                    not re.search(r'(?<![\w.])' + simple + r'\.\w+\s*\(', t):
                cands.setdefault(simple, s.pkg + '.' + simple)
        for simple, fq in cands.items():
            path = 'src/main/java/' + fq.replace('.', '/') + '.java'
            if fq in tree and not (os.path.exists(path) and open(path, encoding='utf-8').read().startswith(MARK)):
                continue
            if not fq.startswith('com.dalveren.'):
                continue
            if simple == 'R2':
                for typ, n in re.findall(r'(?<![\w.])R2\.(\w+)\.(\w+)', t):
                    want.setdefault(fq, set()).add(typ + '.' + n)
            else:
                for n in re.findall(r'(?<![\w.])' + simple + r'\.(\w+)', t):
                    want.setdefault(fq, set()).add(n)
    new_pkgs = []
    for fq, names in sorted(want.items()):
        pkg, simple = fq.rsplit('.', 1)
        path = 'src/main/java/' + fq.replace('.', '/') + '.java'
        ctype = class_type(simple)
        lines = [MARK, f'package {pkg};', '', f'public final class {simple} {{']
        if simple == 'R2':
            by = {}
            for n in names:
                typ, f = n.split('.', 1)
                by.setdefault(typ, []).append(f)
            for typ in sorted(by):
                lines.append(f'    public static final class {typ} {{')
                lines += [f'        public static final int {f} = R.{typ}.{f};' for f in sorted(by[typ])]
                lines.append('    }')
        elif ctype:
            for n in sorted(names):
                typ = ctype
                if typ == 'string' and n in plurals_names:
                    typ = 'plurals'
                if typ == 'styleable' and ('_' not in n or any(o.startswith(n + '_') for o in names)) \
                        and not ('_' in n and n in read_as_index):
                    lines.append(f'    public static final int[] {n} = R.styleable.{n};')
                else:
                    lines.append(f'    public static final int {n} = R.{typ}.{n};')
        else:
            print(f'gen-res: no resource type for {fq}, not written', file=sys.stderr)
            continue
        lines.append('}')
        txt = '\n'.join(lines) + '\n'
        existed = os.path.exists(path)
        if not existed or open(path, encoding='utf-8').read() != txt:
            os.makedirs(os.path.dirname(path), exist_ok=True)
            open(path, 'w', encoding='utf-8').write(txt)
        if not existed:
            open(lst, 'a', encoding='utf-8').write(path + '\n')
        new_pkgs.append(pkg)
    rp = 'src/build/r-packages.txt'
    have = [l.strip() for l in open(rp) if l.strip() and not l.startswith('#')]
    add = [p for p in sorted(set(new_pkgs)) if p not in have]
    if add:
        open(rp, 'a').write(''.join(p + '\n' for p in add))
    return sorted(want)


# ---------------------------------------------------------------- main

def main():
    global ANDROID_VIEWS, TREE, RESOLVER, RD
    os.chdir(ROOT)
    args = sys.argv[1:]
    classes = '--classes' in args
    args = [a for a in args if a != '--classes']
    lst = args[0] if args else 'build-sources.txt'
    TREE = tree_classes()
    ANDROID_VIEWS = android_views()
    if classes:
        srcs = [Src(p) for p in read_list(lst)]
        pl = set()
        for s in srcs:
            for m in re.finditer(r'getQuantityString\s*\(\s*(?:\w+\.)?(\w+)\.(\w+)', s.text):
                pl.add(m.group(2))
        done = write_classes(lst, srcs, TREE, pl)
        print(f'gen-res: {len(done)} ids classes written')
        TREE = tree_classes()
    srcs = [Src(p) for p in read_list(lst)]

    # previous output goes; what stays under res/ is someone else's
    if os.path.exists(GEN_LIST):
        for l in open(GEN_LIST):
            p = l.split()
            if len(p) == 2 and os.path.exists(p[0]) and digest(p[0]) == p[1]:
                os.remove(p[0])
    other = defs_in(RES)
    lib = lib_defs()
    defined = set(other) | set(lib)

    # ids classes and their numbers
    ids, ids_files, pins = {}, set(), {}
    for s in srcs:
        f = ids_class_fields(s)
        if f is None:
            continue
        ids_files.add(s.path)
        fq = s.pkg + '.' + s.cls
        tab = {}
        for k, v in f.items():
            tn, num = value_res(v)
            if num is not None:
                if tn is None or tn[0] is None:
                    sys.exit(f'gen-res: {s.path}: {k} = {v}: unknown type byte')
                name = k.split('.')[-1]
                key = (tn[0], name)
                if key in pins and pins[key] != num:
                    sys.exit(f'gen-res: {key} has two numbers: {pins[key]:#x}, {num:#x}')
                pins[key] = num
                tab[k] = key
            elif tn:
                tab[k] = tn
        ids[fq] = tab
    seen = {}
    for k, v in pins.items():
        if v in seen:
            sys.exit(f'gen-res: {v:#x} carries two names: {seen[v]}, {k}')
        seen[v] = k

    rpkgs = [l.strip() for l in open('src/build/r-packages.txt') if l.strip() and not l.startswith('#')]
    RESOLVER = Resolver(ids, rpkgs)
    RD = Reads()
    scan(srcs, RESOLVER, ids_files, RD)
    need = set(RD.res) | set(pins)
    own = {f[:-4]: f'{RES}/layout/{f}' for f in os.listdir(f'{RES}/layout') if f.endswith('.xml')}
    need |= place_stubs(RD, own)
    # placeholders the code takes in turn at one place, and the pictures one layout on disk shows side by side (a
    # phone icon beside a message icon), get hues and shapes apart; a picture that a hand-written layout names and no
    # file defines is a placeholder too
    shown = [set(re.findall(r'android:src="@drawable/(\w+)"', open(p, encoding='utf-8').read())) for p in own.values()]
    need |= {('drawable', n) for g in shown for n in g}
    mine = need - defined
    set_apart([{n for n in g if ('drawable', n) in mine or ('color', n) in mine} for g in RD.alts + shown])

    # styleable: arrays and their attrs
    sty = {n for t, n in need if t == 'styleable'}
    # a name that prefixes another is an array, unless the code reads it as an index (ta.getX(name, ...))
    arrays = {n for n in sty if '_' not in n or any(o.startswith(n + '_') for o in sty) and n not in RD.styleable_fmt}
    styleables = {a: [] for a in arrays}
    for n in sty - arrays:
        pre = max((a for a in arrays if n.startswith(a + '_')), key=len, default=n.split('_', 1)[0])
        styleables.setdefault(pre, []).append(n[len(pre) + 1:])
    need = {k for k in need if k[0] != 'styleable'}

    # what to write
    def missing(typ, name):
        return (typ, name) not in defined

    out_files = []

    def write(path, text, binary=False):
        if os.path.exists(path):
            print(f'gen-res: {path} exists and is not mine, left alone', file=sys.stderr)
            return
        os.makedirs(os.path.dirname(path), exist_ok=True)
        if binary:
            text(path)
        else:
            open(path, 'w', encoding='utf-8').write(text)
        out_files.append(path)

    vals = {}
    top_attrs = set()
    for typ, name in sorted(need):
        if typ == 'id':
            if (typ, name) in other or ((typ, name) in lib and (typ, name) not in pins):
                continue
            vals.setdefault('ids', []).append(f'    <item type="id" name="{name}" />')
            continue
        if not missing(typ, name):
            continue
        if typ == 'string':
            text = with_values(name, RD.fmt.get((typ, name), []))
            sides = RD.glued.get(name, ())
            text = ('\\u0020' if 'before' in sides else '') + text + ('\\u0020' if 'after' in sides else '')
            vals.setdefault('strings', []).append(f'    <string name="{name}">{text}</string>')
        elif typ == 'plurals':
            text = with_values(name, RD.fmt.get((typ, name), []))
            vals.setdefault('plurals', []).append(
                f'    <plurals name="{name}">\n        <item quantity="one">{text}</item>\n'
                f'        <item quantity="other">{text}</item>\n    </plurals>')
        elif typ == 'color':
            vals.setdefault('colors', []).append(f'    <color name="{name}">{color_of(name)}</color>')
        elif typ == 'dimen':
            vals.setdefault('dimens', []).append(f'    <dimen name="{name}">{dimen_of(name)}</dimen>')
        elif typ == 'integer':
            vals.setdefault('integers', []).append(f'    <integer name="{name}">1</integer>')
        elif typ == 'bool':
            vals.setdefault('bools', []).append(f'    <bool name="{name}">false</bool>')
        elif typ == 'array':
            if RD.array_kind.get(name) == 'integer':
                items = [str(i) for i in range(1, (RD.array_count.get(name) or 3) + 1)]
                vals.setdefault('arrays', []).append(f'    <integer-array name="{name}">\n' + ''.join(
                    f'        <item>{i}</item>\n' for i in items) + '    </integer-array>')
            else:
                if 'month' in name:
                    items = ['January', 'February', 'March', 'April', 'May', 'June', 'July', 'August', 'September',
                             'October', 'November', 'December']
                elif re.search(r'week|day', name):
                    items = ['Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday', 'Sunday']
                else:
                    items = [f'{words(name)} {i}' for i in range(1, (RD.array_count.get(name) or 3) + 1)]
                vals.setdefault('arrays', []).append(f'    <string-array name="{name}">\n' + ''.join(
                    f'        <item>{esc(i)}</item>\n' for i in items) + '    </string-array>')
        elif typ == 'style':
            parent = style_parent(name)
            pa = f' parent="{parent}"' if parent else ''
            vals.setdefault('styles', []).append(f'    <style name="{name}"{pa} />')
        elif typ == 'attr':
            vals.setdefault('attrs', []).append(f'    <attr name="{name}" format="reference" />')
            top_attrs.add(name)
        elif typ == 'layout':
            write(f'{RES}/layout/{name}.xml', layout_xml(name, RD))
        elif typ in ('drawable', 'mipmap'):
            write(f'{RES}/{typ}/{name}.png', lambda p, n=name: png(p, n), binary=True)
        elif typ == 'raw':
            if re.search(r'result|json|config|mock', name):
                write(f'{RES}/raw/{name}.json', '{}\n')
            else:
                write(f'{RES}/raw/{name}.wav', wav, binary=True)
        elif typ in ('anim', 'animator'):
            write(f'{RES}/anim/{name}.xml', anim_xml(name))
        elif typ == 'xml':
            write(f'{RES}/xml/{name}.xml', xml_res(name))
        else:
            print(f'gen-res: no form for {typ}/{name}', file=sys.stderr)
    set_apart(list(PICS.values()))     # the tapped icons of one layout tell apart
    for name in sorted(set().union(*PICS.values()) - {n for t, n in defined | need if t == 'drawable'}):
        write(f'{RES}/drawable/{name}.png', lambda p, n=name: png(p, n), binary=True)
    declared = set(top_attrs)  # written at the top level above: the styleable names them without a format
    for st, attrs in sorted(styleables.items()):
        if not missing('styleable', st):
            continue
        body = []
        for a in sorted(set(attrs)):
            if a in declared and not a.startswith('android_'):
                body.append(f'        <attr name="{a}" />')
                continue
            declared.add(a)
            fmt = STYLE_FMT.get(RD.styleable_fmt.get(f'{st}_{a}', ''), 'reference')
            if a.startswith('android_'):
                body.append(f'        <attr name="android:{a[8:]}" />')
            elif ('attr', a) in defined:
                body.append(f'        <attr name="{a}" />')
            else:
                body.append(f'        <attr name="{a}" format="{fmt}" />')
        vals.setdefault('attrs', []).append(f'    <declare-styleable name="{st}">\n' + '\n'.join(body) + '\n    </declare-styleable>'
                                            if body else f'    <declare-styleable name="{st}" />')
    for kind, items in vals.items():
        fn = f'{RES}/values/ids.xml' if kind == 'ids' else f'{RES}/values/{kind}_gen.xml'
        write(fn, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + '\n'.join(items) + '\n</resources>\n')

    # public.xml: the code's numbers, then one pin for each other type present
    now = set(defs_in(RES)) | set(lib)
    present = {t for t, n in now} - {'styleable'}
    styles_xml = {k[1]: v for k, v in list(lib.items()) + list(defs_in(RES).items()) if k[0] == 'style'}
    pub = []
    for (typ, name), num in sorted(pins.items(), key=lambda kv: kv[1]):
        xname = styles_xml.get(name, name) if typ == 'style' else name
        if (typ, name) not in now:
            sys.exit(f'gen-res: pinned {typ}/{name} is not defined')
        pub.append((typ, xname, num))
    pinned_types = {t for t, n in pins}
    tree = tree_numbers()
    for typ in sorted(present - pinned_types):
        if typ not in BLOCK:
            continue
        cand = sorted((num, n) for n, num in tree.get(typ, {}).items() if (typ, n) in now)
        if cand:
            num, n = cand[0]
        else:
            n = sorted(n for t, n in now if t == typ)[0]
            num = 0x7f000000 | (BLOCK[typ] << 16)
        xname = styles_xml.get(n, n) if typ == 'style' else n
        pub.append((typ, xname, num))
    pub.sort(key=lambda p: p[2])
    write(f'{RES}/values/public.xml', '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(
        f'    <public type="{t}" name="{n}" id="0x{v:08x}" />\n' for t, n, v in pub) + '</resources>\n')

    open(GEN_LIST, 'w').write(''.join(f'{p} {digest(p)}\n' for p in sorted(out_files)))
    counts = {}
    for t, n in need:
        counts[t] = counts.get(t, 0) + 1
    print(f'gen-res: {len(pins)} pins, {len(out_files)} files; read/pinned per type: ' +
          ', '.join(f'{t} {c}' for t, c in sorted(counts.items())))


def digest(path):
    """Files whose content changed since this script wrote them belong to someone else now."""
    return hashlib.sha1(open(path, 'rb').read()).hexdigest()[:16]


def tree_numbers():
    """Numbers that any ids class of the tree gives a (type, name): anchors for types the build does not pin."""
    out = {}
    for f in glob.glob('src/main/java/**/*.java', recursive=True):
        try:
            s = Src(f)
        except OSError:
            continue
        if 'static final int' not in s.raw and 'final static int' not in s.raw:
            continue
        fl = ids_class_fields(s)
        for k, v in (fl or {}).items():
            tn, num = value_res(v)
            if num is not None and tn and tn[0]:
                out.setdefault(tn[0], {})[k.split('.')[-1]] = num
    return out


if __name__ == '__main__':
    main()

#!/usr/bin/python3
"""Generates the placeholder art, spine skeletons, particles, sounds and font under src/main/assets.
Re-runnable: reads PAK_ASSETS.java, MyParticleTools.java, the controls the code builds (their names are drawn on
their placeholders), the string literals of the code, every data/**/*.json and GB2312's first level (font characters),
data/map|coin/objDef.json and data/openWish.json (when present), and
../shared/gaps/imageAll_regions.tsv (number strips) and spine_requirements.json (skeleton contents).
Needs Debian packages python3-pil, fonts-wqy-microhei, sox, libsox-fmt-all (run with /usr/bin/python3).
Usage: gen_assets.py [all|images|spine|particles|sounds|font]"""
import colorsys, glob, hashlib, json, os, re, subprocess, sys
from PIL import Image, ImageDraw, ImageFont

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
A = os.path.join(ROOT, 'src/main/assets')
SRC = os.path.join(ROOT, 'src/main/java/com/sg/synefen')
FONT = '/usr/share/fonts/truetype/wqy/wqy-microhei.ttc'
PAK = open(SRC + '/core/assets/PAK_ASSETS.java', encoding='utf-8').read()


def arr(name):
    body = re.search(r'String\[\]\s+%s\s*=\s*\{(.*?)\};' % name, PAK, re.S).group(1)
    return re.findall(r'"([^"]*)"', body)


def out(path):
    p = os.path.join(A, path)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    return p


# Panels and backgrounds the code's labels lie on (dialog text on gonggao001 and bg.jpg, the ranking's names on their
# frames, the hints on notice2): 1 pale under dark text, 0 dark under white or yellow text.
TONE = {n: 1 for n in 'activeValue4 activeValue7 bg.jpg equipment0 equipment22 fabao8 frag03 frag05 frag10 gonggao001 '
        'jiaoxue006 rankingList8'.split()}
TONE.update({n: 0 for n in 'bgh1 bgsky0 character70 cj9 equipment16 equipment36 fabao13 notice2 rankingList7'.split()})


def colour(name, v=0.8, a=255):
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    s = 0.45 + (h >> 9) % 40 / 100.0
    if name in TONE:
        v, s = (0.96, 0.18) if TONE[name] else (0.28, s)
    r, g, b = colorsys.hsv_to_rgb((h % 360) / 360.0, s, v)
    return (int(r * 255), int(g * 255), int(b * 255), a)


def shape(img, box, name, kind='round', v=0.8, a=255):
    d = ImageDraw.Draw(img)
    x0, y0, x1, y1 = box
    c = colour(name, v, a)
    edge = tuple(int(k * 0.55) for k in c[:3]) + (255,)
    if kind == 'ellipse':
        d.ellipse((x0, y0, x1 - 1, y1 - 1), fill=c, outline=edge, width=2)
    elif kind == 'ring':
        d.ellipse((x0, y0, x1 - 1, y1 - 1), outline=c, width=max(4, (x1 - x0) // 16))
    elif kind == 'rect':
        d.rectangle((x0, y0, x1 - 1, y1 - 1), fill=c)
    else:
        d.rounded_rectangle((x0, y0, x1 - 1, y1 - 1), radius=max(2, min(x1 - x0, y1 - y0) // 6),
                            fill=c, outline=edge, width=2)


_fonts = {}


def font(px):
    if px not in _fonts:
        _fonts[px] = ImageFont.truetype(FONT, px)
    return _fonts[px]


def strip_img(name, chars, cw, ch):
    """Number strip: equal cells holding 0123456789 + chars, glyphs drawn on a small plate."""
    img = Image.new('RGBA', (cw * (10 + len(chars)), ch), (0, 0, 0, 0))
    d = ImageDraw.Draw(img)
    f = font(int(ch * 0.8))
    col = colour(name, 1.0)
    for i, g in enumerate('0123456789' + chars):
        l, t, r, b = d.textbbox((0, 0), g, font=f)
        d.text((i * cw + (cw - (r - l)) / 2 - l, (ch - (b - t)) / 2 - t), g, font=f, fill=col,
               stroke_width=1, stroke_fill=(0, 0, 0, 255))
    return img


def word(img, text, band=None):
    """The control's name, white with a dark outline, as large as fits but not below 14 px (letters about 10 px
    high), on two lines where one is too wide: centred, or on the top (band 0) or bottom (band 1) edge where the
    code puts a label of its own in the middle."""
    w, h = img.size
    d = ImageDraw.Draw(img)
    px = max(14, min(26, int(h * (0.45 if band is None else 0.25))))
    wide = lambda: d.multiline_textbbox((0, 0), text, font=font(px))[2] > w - 8
    while px > 14 and wide():
        px -= 1
    if wide():  # split at the capital nearest the middle, else in the middle
        cut = min(range(1, len(text)), key=lambda i: (not text[i].isupper(), abs(2 * i - len(text))))
        cut = cut if abs(2 * cut - len(text)) <= len(text) // 2 else len(text) // 2
        text = text[:cut] + '\n' + text[cut:]
        px = max(14, min(26, int(h * 0.3)))
        while px > 14 and wide():
            px -= 1
    sw = max(1, px // 9)
    l, t, r, b = d.multiline_textbbox((0, 0), text, font=font(px), stroke_width=sw, align='center')
    y = (h - b + t) / 2 if band is None else (3 if band == 0 else h - b + t - 3)
    d.multiline_text(((w - r + l) / 2 - l, y - t), text, font=font(px), fill=(255, 255, 255, 255), stroke_width=sw,
                     stroke_fill=(0, 0, 0, 255), align='center')
    return img


def call_args(t, i):
    """Top-level arguments of the call whose '(' ends at t[i]."""
    args, d, s = [], 1, i
    while d:
        c = t[i]
        d += (c in '([{') - (c in ')]}')
        if d == 0 or d == 1 and c == ',':
            args.append(t[s:i].strip())
            s = i + 1
        i += 1
    return args


def control_names():
    """Index -> the name the code gives the control it builds on that region: MyImgButton, or an image named
    (constructor or setName) and handled by that name in a listener. getRegion(N) buttons first, then the
    other buttons, then named images. A region that controls of several names share gets a word true for each
    (shared). Heads and data-driven items are skipped."""
    img = {n: k for k, n in enumerate(re.findall(r'int (IMG_\w+) =', PAK))}
    found = []
    for f in sorted(glob.glob(SRC + '/**/*.java', recursive=True)):
        t = open(f, encoding='utf-8').read()

        def res(e, at, depth=0):
            e = re.sub(r'^\s*MyAssetsTools\s*\.\s*getRegion|PAK_ASSETS\s*\.\s*', '', e)
            e = re.sub(r'IMG_\w+', lambda m: str(img[m.group()]), e)
            if '"' in e or depth > 3:
                return []
            if '?' in e:
                return [int(n) for n in re.findall(r'[?:]\s*(\d+)\b(?!\s*[\[=<>])', e)]
            m = re.fullmatch(r'[\s(]*(?:(\d+)|([A-Za-z_]\w*)\s*(\[[^\]]*\])?)[\s)]*', e)
            if not m or m.group(1):
                return [int(m.group(1))] if m else []
            ds = [d for d in re.finditer(r'\b%s\s*=(?!=)\s*' % m.group(2), t) if d.start() < at]
            if not ds:
                return []
            rhs = t[ds[-1].end():t.index(';', ds[-1].end())]
            if m.group(3):
                return [int(n) for n in re.findall(r'\d+', rhs.split('{', 1)[1])] if '{' in rhs else []
            return res(rhs, ds[-1].start(), depth + 1)

        handled = lambda w: re.search(r'(?:equals|startsWith|contains)\(\s*"%s|"%s"\s*\.equals' % (w, w), t)
        for m in re.finditer(r'new MyImgButton\(|new MyImage\(', t):
            a = call_args(t, m.end())
            k = next((k for k in range(2, len(a)) if '"' in a[k]), 0)
            w = re.match(r'"(\w*)', a[k])
            w = w.group(1) if w else ''
            if k and ('Button' in m.group() or k == 3 and handled(w)):
                reg = a[4] if k == 2 else a[0]
                prio = 1 - ('getRegion' in reg) if 'Button' in m.group() else 2
                found.append((prio, f, m.start(), res(reg, m.start()), w))
        # An image variable takes the name it is given next, before it is built anew; on a texture change,
        # the name given next in the same block, else the last one given before.
        for m in re.finditer(r'\b(\w+)\s*(=\s*new MyImage\(|=\s*new MyImgButton\(|\.\s*setTextureRegion\()', t):
            v, swap = m.group(1), m.group(2)[0] == '.'
            stop = r'\b%s\s*=\s*new\b' % v + ('|}' if swap else '')
            ns = list(re.finditer(r'\b%s\s*\.\s*setName\(\s*"(\w+)' % v, t))
            after = [n for n in ns if n.start() > m.start() and not re.search(stop, t[m.end():n.start()])]
            n = (after or [n for n in ns if swap and n.start() < m.start()][-1:] or [None])[0]
            if n and handled(n.group(1)):
                found.append((2, f, m.start(), res(call_args(t, m.end())[0], m.start()), n.group(1)))
    names = {}
    for prio, f, at, regs, w in sorted(found):
        for n in regs:
            names.setdefault(n, []).append(w)
    return {n: SHARED.get(n, shared(ws)) for n, ws in names.items()}


# Regions whose controls are named apart but do the same: the pause dialogs' resume (go, resumeGame), return
# (menu, returnMain) and pack (czlb, chaozhilb) buttons, the purchase buttons (buy, buyAll, giftBuy, week,
# month) and the menu bar's add buttons (power, gold, diamond).
SHARED = {65: 'chaozhilb', 66: 'go', 67: 'menu', 71: 'buy', 478: '+'}


def shared(ws):
    """The one name, else the longest part that all names hold where it is one of them or 3 letters or more (sure,
    start, buy, no), else X where each cancels or closes, else none. Heads stay as they are."""
    if any(w.startswith('head') for w in ws):
        return ''
    if len(set(ws)) == 1:
        return ws[0]
    low = sorted(set(re.sub(r'\d', '', w).lower() for w in ws), key=len)
    for n in range(len(low[0]), 1, -1):
        for k in range(len(low[0]) - n + 1):
            part = low[0][k:k + n]
            if all(part in w for w in low) and (n >= 3 or part == low[0]):
                return part
    return 'X' if all(re.search(r'cancel|close|undo|x$|no$', w) for w in low) else ''


def make_img(name, w, h, kind='round', v=0.8, a=255, frac=None):
    img = Image.new('RGBA', (w, h), (0, 0, 0, 0))
    top = 0 if frac is None else int(h * (1 - frac))
    shape(img, (0, top, w, h), name, kind, v, a)
    return img


# ---------------------------------------------------------------- atlases
def write_atlas(path, pagebase, items, flip_note=''):
    """items: list of (regionName, PIL image). Shelf-packs into pages <= 2048 and writes a libgdx atlas."""
    items = sorted(items, key=lambda t: (-t[1].size[1], t[0]))
    pages, cur, x, y, rowh = [], [], 0, 0, 0
    W, P = 2048, 2
    for n, im in items:
        w, h = im.size
        if x + w > W:
            x, y, rowh = 0, y + rowh + P, 0
        if y + h > 2048 and cur:
            pages.append(cur); cur, x, y, rowh = [], 0, 0, 0
        cur.append((n, im, x, y)); x += w + P; rowh = max(rowh, h)
    pages.append(cur)
    lines = []
    for i, pg in enumerate(pages):
        pw = max(x + im.size[0] for n, im, x, y in pg)
        ph = max(y + im.size[1] for n, im, x, y in pg)
        pname = pagebase + ('' if i == 0 else str(i + 1)) + '.png'
        page = Image.new('RGBA', (pw, ph), (0, 0, 0, 0))
        for n, im, x, y in pg:
            page.paste(im, (x, y))
        page.save(os.path.join(os.path.dirname(path), pname), optimize=True)
        lines += ['', pname, 'size: %d,%d' % (pw, ph), 'format: RGBA8888', 'filter: Linear,Linear', 'repeat: none']
        for n, im, x, y in sorted(pg, key=lambda t: t[0]):
            lines += [n, '  xy: %d, %d' % (x, y), '  size: %d, %d' % im.size]
    open(path, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def scan_positions():
    """Index -> set of (x,y,anchor) for literal MyImage(N,x,y,a) / getRegion(N),x,y,..a) calls."""
    pos = {}
    pat = re.compile(r'(?:new MyImage\(|getRegion\()(\d+)\)?\s*,\s*([-\d.]+)f?\s*,\s*([-\d.]+)f?\s*,\s*(?:"[^"]*"\s*,\s*)?(\d)\s*\)')
    for f in glob.glob(SRC + '/**/*.java', recursive=True):
        for m in pat.finditer(open(f, encoding='utf-8').read()):
            pos.setdefault(int(m.group(1)), set()).add((float(m.group(2)), float(m.group(3)), int(m.group(4))))
    return pos


PACK_SIZE = {'activeValue': (90, 60), 'button': (120, 56), 'character': (100, 100), 'cover': (160, 80),
             'equipment': (72, 72), 'fabao': (100, 100), 'frag': (80, 80), 'gift': (120, 80), 'head': (80, 80),
             'helpAndAbout': (200, 60), 'infernoMap': (100, 60), 'jchd': (120, 80), 'jiaoxue': (300, 120),
             'licai': (200, 100), 'lucKDraw': (120, 120), 'normalMap': (100, 60), 'notice': (200, 120),
             'pet': (90, 90), 'public': (120, 60), 'rankingList': (200, 50), 'resurrection': (200, 100),
             'settlement': (150, 80), 'shop': (150, 100), 'signIn': (100, 100), 'treasureHunt': (150, 100),
             'treasureIcon': (72, 72), 'xiaomi': (150, 80), 'zhanshi': (150, 100), 'zhuabaoxiang': (120, 100)}
NAME_SIZE = {'normal00': (70, 70), 'normal09': (70, 70), 'normal06': (110, 110), 'normal05': (120, 120),
             'inferno05': (80, 80), 'inferno06': (80, 80), 'inferno07': (80, 80), 'button10': (56, 56),
             'bg2': (848, 480), 'cover13': (848, 480), 'head0': (80, 80), 'gonggao001': (640, 400),
             'cover02': (80, 80), 'cover03': (64, 64), 'cover04': (64, 64), 'cover05': (64, 64), 'cover06': (64, 64),
             'cover07': (64, 64), 'cj0': (80, 80), 'jchd7': (80, 80), 'jchd8': (80, 80),
             'character103': (70, 30), 'character104': (70, 30), 'character105': (70, 30),
             # the head choice's frame outsizes its slots (110 apart); panels span the labels the code puts on them
             'head4': (116, 116), 'treasureHunt7': (104, 104), 'rankingList7': (240, 80), 'rankingList8': (240, 80),
             'jiaoxue006': (760, 130), 'notice2': (820, 48), 'equipment16': (200, 44), 'equipment36': (150, 44),
             # the settlement's goal rows lie 30 px apart; the tutorial's pointer rings the control it points at
             'settlement11': (28, 28), 'settlement4': (28, 28), 'settlement5': (28, 28), 'public007': (140, 140)}
BAND = {'activeValue7': 0, 'character70': 0, 'fabao13': 1}  # regions the code also puts a label of its own on


def imageall(tsv):
    names = arr('imageNameStr')
    packs = re.findall(r'\{"(\d+)",\s*"(\d+)",\s*"(\w+)"\}', PAK)
    strips = {}
    for row in tsv:
        if row[6]:
            m = re.search(r"\+ '([^' ]*)", row[6])
            strips[int(row[0])] = m.group(1) if m and not m.group(1).startswith('(') else ''
    pos = scan_positions()
    words = control_names()
    for a, b, pack in packs:
        items = []
        for i in range(int(a), int(b)):
            r = names[i][:-4]
            if i in strips:
                items.append((r, strip_img(r, strips[i], 20, 28))); continue
            if re.match(r'bg[a-z]+[0-2]$', r):
                layer = int(r[-1])
                items.append((r, make_img(r, 1200, (480, 400, 200)[layer], 'rect', 0.55 + 0.1 * layer,
                                          frac=(1.0, 0.55, 0.5)[layer]))); continue
            w, h = NAME_SIZE.get(r, PACK_SIZE.get(pack, (100, 80)))
            p = pos.get(i, set())
            if any(x == 0 and y == 0 and an == 0 for x, y, an in p):
                w, h = 848, 480
            elif any(x == 424 and y == 240 and an == 4 for x, y, an in p):
                w, h = 640, 400
            big = w * h >= 200000
            kind = 'ring' if r == 'public007' else 'ellipse' if w == h and w <= 120 else 'round'
            im = make_img(r, w, h, kind, 0.35 if big else 0.8, 235 if big else 255)
            items.append((r, word(im, words[i], BAND.get(r)) if words.get(i) else im))
        write_atlas(out('imageAll/%s.atlas' % pack), pack, items)
    other = {'bg.jpg': (848, 480), 'inferno00.jpg': (848, 480), 'inferno01.jpg': (848, 480),
             'inferno02.jpg': (848, 480), 'inferno03.jpg': (848, 480), 'inferno04.jpg': (848, 480),
             'normal07.jpg': (1874, 480), 'normal08.jpg': (1874, 480), 'normal13.png': (1874, 158),
             'normal14.png': (1874, 158), 'zhonggao.png': (400, 200)}
    for n in names[621:]:
        w, h = other[n]
        im = make_img(n, w, h, 'rect' if n.endswith('.jpg') else 'round', 0.45)
        if n.endswith('.jpg'):
            im.convert('RGB').save(out('imageOther/' + n), quality=80)
        else:
            im.save(out('imageOther/' + n), optimize=True)


# ---------------------------------------------------------------- mapObjects
MO_FIXED = {'015': (64, 64), '016': (64, 64), '017': (64, 64), '018': (64, 64), '019': (64, 64), '020': (64, 64),
            '021': (64, 64), '054': (110, 110), '056': (110, 110), '057': (110, 110), '059': (56, 56),
            '060': (40, 40), '062': (40, 40), '093': (300, 44), '094': (300, 44), '118': (30, 30), '120': (60, 30),
            '121': (60, 60), '122': (60, 60), '083': (80, 80), '068': (100, 40), '070': (160, 16), '071': (170, 24),
            '072': (40, 40), '073': (40, 40), '092': (90, 14), '097': (200, 40), '074': (60, 30), '077': (80, 30),
            '39': (300, 12), '40': (308, 20), 'bao00': (200, 30), 'bao1': (40, 40), 'bao2': (40, 40), 'bao3': (40, 40),
            'bao199': (60, 60), 'bao200': (60, 60), 'bonus': (160, 60), 'bosshp1': (308, 24), 'bosshp2': (300, 16),
            'clear': (848, 480), 'destination': (80, 200), 'great': (140, 50), 'perfect': (140, 50), 'hp': (34, 32),
            'jingji_a01': (120, 120), 'roleAddition': (220, 60), 'equipment29': (64, 64), 'equipment33': (64, 64),
            'equipment34': (64, 64), 'equipment41': (64, 64), 'giftball1': (80, 80), 'giftlight1': (160, 160),
            'sj1': (60, 60), 'sj2': (60, 60), 'sj3': (60, 60), 'sj4': (60, 60), 'sj6': (60, 20), 'sj7': (120, 40)}
for k in range(35, 40): MO_FIXED['h%d' % k] = (40, 40)
for k in range(127, 132): MO_FIXED['m%d' % k] = (160, 40)
for k in range(124, 129): MO_FIXED['i%d' % k] = (40, 40)
for k in range(16): MO_FIXED['task%d' % k] = (90, 32)
for k in 'abcde': MO_FIXED['task' + k] = (40, 32)
MO_STRIPS = {'061': '/', '069': '', '075': '', '076': '', 'num1': '/', 'number1': '+', 'sj5': ''}
MO_ANIMS = ('gold1 gold2 flygold1 flygold2 flycopper1 flycopper2 flysilver1 flysilver2 flyitem1 flyitem2 flyitem3 '
            'flyitem4 flyitem5 flyitem6 flyitem7 item8 item9 bossskill01 bossskill02 bossskill03 bossskill04 '
            'bossskill05 bossskill06 giftopenfly1 giftsoul1 giftrelay1').split()


def jload(path):
    p = os.path.join(A, 'data', path)
    try:
        return json.load(open(p, encoding='utf-8'))
    except (OSError, ValueError):
        print('gen_assets: %s missing or unreadable, skipped' % path)
        return []


def mapobjects():
    regions = dict(MO_FIXED)
    anims = {n: (40, 40) for n in MO_ANIMS}
    for n in ['item%d' % k for k in range(1, 8)] + ['enemy%d' % k for k in range(1, 5)]:
        anims[n] = (56, 56)
    for o in jload('openWish.json'):
        regions.setdefault(o['imgName'][:-4], (64, 64))
    for o in jload('coin/objDef.json'):
        anims[o['imageID']] = (max(o['width'], 20), max(o['height'], 20))
    for o in jload('map/objDef.json'):
        n, L = o['imageID'], o['layer']
        w, h = max(o['offsetX'] + o['width'], 30), max(o['offsetY'] + o['height'], 20)
        if L in (0, 1, 17, 30):
            base = '3' if n == '4' and L in (0, 17) else n
            h = max(h, 80) if L == 0 else h
            for s in ([''] if n == 'companionladder' else ['', 'a', 'b', 'c']):
                regions[base + s] = (w, h)
            if L == 0 and n in ('14', '15', '16', '17'):
                regions['14'] = regions['14b'] = (w, h)
        elif L in (8, 18, 19, 21, 22, 29, 31):
            regions[n] = (w, h)
        elif L == 3:
            for k in range(1, 5):
                anims[('enemy%d' % k) if n == 'enemy' else n + str(k)] = (w, h)
        elif L == 5:
            for k in range(1, 5):
                for s in range(3):
                    anims['%s%d_%d' % (n, k, s)] = (w, h)
        elif L == 25:
            for s in range(3):
                anims['%s_%d' % (n, s)] = (w, h)
        elif L in (4, 6, 7, 12, 13, 23, 24, 26, 27, 28):
            anims[n] = (w, h)
    # the run's buttons (MyRankUI): new MyImgButton(mapObjectsAtlas.findRegion("054"), ..., "up", ...)
    words = dict(re.findall(r'new MyImgButton\(mapObjectsAtlas\.findRegion\("(\w+)"\)[^;]*?, "(\w+)", \d',
                            open(SRC + '/gameLogic/playScene/MyRankUI.java', encoding='utf-8').read()))
    items = []
    for n, (w, h) in regions.items():
        kind = 'rect' if n in ('clear', '083') or w > 2 * h else 'round'
        im = make_img(n, w, h, kind, 0.75, 140 if n == 'clear' else 255)
        items.append((n, word(im, words[n]) if n in words else im))
    for n, ch in MO_STRIPS.items():
        items.append((n, strip_img(n, ch, 18, 26)))
    js = {}
    for n, (w, h) in sorted(anims.items()):
        for f in range(2):
            items.append(('%s.%d' % (n, f), make_img(n + 'f' * f, w, h, 'ellipse' if w == h else 'round', 0.9 - 0.2 * f)))
        js[n] = {'frames': ['%s.0' % n, '%s.1' % n], 'duration': 0.15, 'loop': not n.endswith('_1')}
    write_atlas(out('textureAtlas/mapObjects.pack'), 'mapObjects', items)
    json.dump({'atlas': 'mapObjects', 'animations': js}, open(out('animation/mapObjects.json'), 'w'),
              separators=(',', ':'))


# ---------------------------------------------------------------- particles
AURA = re.compile(r'(?i)^(anniu_|big2|fly|Bossguanka_Chidaoju|magnet|shield(?!Clear)|space(?!1)|speedLine|neon|moveFog|bgpoint|sakura|'
                  r'dandelion|vehicle|Ultraman|UI_button_|UI_map_|ui_main_|UI_jubaopen|UI_fabao_bglight|UI_xunbao_frame|'
                  r'UI_chongwu_bg|UI_LVUP_jindutiao|PK_FaGuang|mapsuo|ui_daditu|UI_buyprop|UI_libao|UI_JieMianXiuGai|'
                  r'UI_zanting|UI_jifeidian|UI_qiandao|ui_teach_finger|UI_jiahao|UI_zhuahuobaoxiang|UI_mubiaofenshu)')


def px(name):
    """One emitter, libgdx ParticleEmitter text format: a 500 ms puff of tinted dots, looping for auras."""
    c = colour(name, 1.0)
    sv = lambda hi: ['lowMin: 0', 'lowMax: 0', 'highMin: %s' % hi, 'highMax: %s' % hi, 'relative: false',
                     'scalingCount: 1', 'scaling0: 1', 'timelineCount: 1', 'timeline0: 0']
    off = lambda *ks: sum((['- %s -' % k, 'active: false'] for k in ks), [])
    L = [name[:-3]] + off('Delay') + ['- Duration -', 'lowMin: 500', 'lowMax: 500', '- Count -', 'min: 0',
         'max: 12', '- Emission -'] + sv(15) + ['- Life -'] + sv(500) + off('Life Offset', 'X Offset', 'Y Offset') + [
        '- Spawn Shape -', 'shape: square', '- Spawn Width -'] + sv(40) + ['- Spawn Height -'] + sv(40) + [
        '- Scale -'] + sv(12) + off('Velocity', 'Angle', 'Rotation', 'Wind', 'Gravity') + [
        '- Tint -', 'colorsCount: 3'] + ['colors%d: %s' % (i, round(c[i] / 255.0, 2)) for i in range(3)] + [
        'timelineCount: 1', 'timeline0: 0', '- Transparency -', 'lowMin: 0', 'lowMax: 0', 'highMin: 1',
        'highMax: 1', 'relative: false', 'scalingCount: 2', 'scaling0: 1', 'scaling1: 0', 'timelineCount: 2',
        'timeline0: 0', 'timeline1: 1', '- Options -', 'attached: false',
        'continuous: %s' % str(bool(AURA.match(name))).lower(), 'aligned: false', 'additive: true', 'behind: false',
        'premultipliedAlpha: false', '- Image Path -', 'particle.png']
    return '\n'.join(L) + '\n'


def particles():
    game = arr('GAMEPARTICLE_NAME')
    pt = open(SRC + '/core/assets/MyParticleTools.java', encoding='utf-8').read()
    ui = set(arr('UIPARTICLE_NAME')) | set(re.findall(r'\{"([^"]+\.px)"', pt))
    for n in set(game) | ui:
        open(out(('gameParticle/' if n in game else 'UIparticle/') + n), 'w').write(px(n))
    for atlas in ('gameParticle', 'uiParticle'):
        dot = Image.new('RGBA', (16, 16), (0, 0, 0, 0))
        ImageDraw.Draw(dot).ellipse((0, 0, 15, 15), fill=(255, 255, 255, 255))
        write_atlas(out('textureAtlas/%s.pack' % atlas), atlas, [('particle', dot)])


# ---------------------------------------------------------------- spine
def spine_one(name, req):
    anims, events = req['animations'], req.get('events', [])
    role = 'x' in req.get('bones', [])
    if role or name in ('hulu', 'xiongmao', 'qilin'):
        w, h = (60, 80) if role else (90, 60)
    elif name.startswith('boss_') or name in ('hamo',):
        w, h = (120, 120) if name != 'hamo' else (60, 50)
    elif req.get('bounding_box'):
        w, h = 50, 50
    elif name.startswith('renwu'):
        w, h = 200, 300
    elif name.startswith('mapPART'):
        w, h = 900, 480
    else:
        w, h = {'ZQhulu': (200, 150), 'ZQxiongmao': (200, 150), 'ZQqilin': (200, 150), 'finger': (60, 60),
                'XHTips': (150, 60), 'ResultTC': (400, 150), 'expression': (100, 100), 'Loot': (200, 200),
                'baoxiang': (120, 100), 'hand': (80, 120), 'attackboss': (200, 200)}.get(name, (200, 200))
    a = 140 if name.startswith('mapPART') else 255
    im = make_img(name, w, h, 'ellipse' if w == h else 'round', 0.8, a)
    d = os.path.dirname(out('spine/x'))
    im.save(os.path.join(d, name + '.png'), optimize=True)
    open(os.path.join(d, name + '.atlas'), 'w').write(
        '\n%s.png\nsize: %d,%d\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n%s\n  xy: 0, 0\n  size: %d, %d\n'
        % (name, w, h, name, w, h))
    bw = min(w, 40) if role else w * 0.8
    bh = 72 if role else h * 0.8
    sk = {'skeleton': {'hash': name, 'spine': '3.5.51', 'width': w, 'height': h},
          'bones': [{'name': 'root'}, {'name': 'x', 'parent': 'root', 'y': h / 2}],
          'slots': [{'name': 'b', 'bone': 'x', 'attachment': name}],
          'skins': {'default': {'b': {name: {'width': w, 'height': h}}}}}
    if req.get('bounding_box'):
        sk['slots'].append({'name': 'box', 'bone': 'root', 'attachment': 'box'})
        sk['skins']['default']['box'] = {'box': {'type': 'boundingbox', 'vertexCount': 4,
                                                 'vertices': [-bw / 2, 0, bw / 2, 0, bw / 2, bh, -bw / 2, bh]}}
    if events:
        sk['events'] = {e: {} for e in events}
    sk['animations'] = {}
    for an in anims:
        dur = 1.5 if name in ('ResultTC', 'expression') else 0.6
        if an.endswith('jump2_up'):
            dur = 0.2  # ends at the second jump's apex (0.21 s), so the role turns to fall or glide and lands
        c = '%02x%02x%02xff' % colour(an, 1.0)[:3]
        anim = {'slots': {'b': {'color': [{'time': 0, 'color': 'ffffffff'}, {'time': dur / 2, 'color': c},
                                          {'time': dur, 'color': 'ffffffff'}]}}}
        if events:
            anim['events'] = [{'time': dur / 2, 'name': e} for e in events]
        sk['animations'][an] = anim
    json.dump(sk, open(os.path.join(d, name + '.json'), 'w'), separators=(',', ':'))


def spine():
    req = json.load(open(os.path.join(ROOT, '..', 'shared/gaps/spine_requirements.json'), encoding='utf-8'))
    for n in arr('SPINE_NAME'):
        spine_one(n, req.get(n, {'animations': ['animation']}))


# ---------------------------------------------------------------- sounds
def sounds():
    for n in arr('SOUND_NAME'):
        p = out('sound/' + n)
        subprocess.run(['sox', '-q', '-n', '-r', '22050', '-c', '1', p, 'trim', '0', '0.2'], check=True)


# ---------------------------------------------------------------- font
def font_chars():
    s = set(chr(c) for c in range(32, 127)) | set('，。！？：；、“”‘’（）《》【】—…·￥～%+-×÷')
    for f in glob.glob(SRC + '/**/*.java', recursive=True):
        for lit in re.findall(r'"((?:[^"\\\n]|\\.)*)"', open(f, encoding='utf-8').read()):
            s |= set(c for c in lit if ord(c) > 127)
    for f in glob.glob(A + '/data/**/*.json', recursive=True):
        s |= set(open(f, encoding='utf-8').read())
    # MyUITools.getRandomName: GBK bytes 176-214, 161-253 (GB2312's first level), the ranking rival's name
    s |= set(bytes((hi, lo)).decode('gbk', 'ignore') for hi in range(176, 215) for lo in range(161, 254))
    return sorted(c for c in s if c >= ' ' and (c == ' ' or font(24).getmask(c).getbbox() is not None))


def bmfont():
    size, lh, base = 24, 28, 22
    f = font(size)
    chars = font_chars()
    W, x, y, glyphs, page = 2048, 1, 1, [], None
    asc = f.getmetrics()[0]
    place = []
    for c in chars:
        bb = f.getbbox(c)
        gw, gh = (bb[2] - bb[0], bb[3] - bb[1]) if bb and bb[2] > bb[0] else (0, 0)
        if x + gw + 1 > W:
            x, y = 1, y + lh + 1
        place.append((c, x, y, gw, gh, bb))
        x += gw + 2
    H = 1 << (y + lh + 1).bit_length()
    page = Image.new('RGBA', (W, H), (255, 255, 255, 0))
    d = ImageDraw.Draw(page)
    lines = ['info face="WenQuanYi Micro Hei" size=%d bold=0 italic=0 charset="" unicode=1 stretchH=100 smooth=1 aa=1'
             ' padding=0,0,0,0 spacing=1,1' % size,
             'common lineHeight=%d base=%d scaleW=%d scaleH=%d pages=1 packed=0' % (lh, base, W, H),
             'page id=0 file="font.png"', 'chars count=%d' % len(place)]
    for c, x, y, gw, gh, bb in place:
        if gw:
            d.text((x - bb[0], y - bb[1]), c, font=f, fill=(255, 255, 255, 255))
        adv = int(round(f.getlength(c)))
        lines.append('char id=%d x=%d y=%d width=%d height=%d xoffset=%d yoffset=%d xadvance=%d page=0 chnl=0'
                     % (ord(c), x, y, gw, gh, bb[0] if gw else 0, bb[1] + base - asc if gw else 0, adv))
    page.save(out('font/font.png'), optimize=True)
    open(out('font/font.fnt'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


if __name__ == '__main__':
    what = sys.argv[1] if len(sys.argv) > 1 else 'all'
    if what in ('all', 'images'):
        tsv = [l.rstrip('\n').split('\t') for l in open(os.path.join(ROOT, '..', 'shared/gaps/imageAll_regions.tsv'),
                                                          encoding='utf-8')][1:]
        imageall(tsv)
        mapobjects()
    if what in ('all', 'particles'):
        particles()
    if what in ('all', 'spine'):
        spine()
    if what in ('all', 'sounds'):
        sounds()
    if what in ('all', 'font'):
        bmfont()

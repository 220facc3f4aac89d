#!/usr/bin/env python3
"""Link an app's res/ with the res/ of unpacked AARs using Debian's aapt (v1) against the API 29 framework-res.apk.

usage: aapt_link.py --aars DIR --app-res DIR --manifest FILE --apk OUT.apk --gen DIR [--work DIR] [--framework APK]
                   [--skip-res REGEX ...] [--extra PKG:PKG...]   (AAR folders whose name matches: classes only, res not linked)

DIR given to --aars holds one sub-directory per unpacked AAR (maven-dependency-plugin unpack-dependencies
with useSubDirectoryPerArtifact=true). Each AAR res/ is copied to --work and rewritten (see normalize()),
then aapt writes the resource apk and R.java for the app package and for every AAR package
(--extra-packages), and R.java is patched (fix_r()). Exit status is aapt's."""
import argparse,os,re,shutil,subprocess,sys

def normalize(aar_dirs, work):
    """Rewrite aapt2-only constructs so that aapt v1 accepts them against an API 29 framework:
      1 <id name="x"/>                         -> <item type="id" name="x"/>          (same meaning)
      2 <attr name="android:x" format="..."/>  -> <attr name="android:x"/>            (framework attr keeps its format)
      3 <macro name="m">v</macro>, @macro/m    -> v inlined where used                 (as aapt2 does)
      4 android:lStar (API 31) dropped from XML attributes and declare-styleables      (fix_r re-adds the R field)
      5 res folders qualified -v30 and higher dropped (they refer to API 30+ framework resources)
      6 ="@id/x" outside values/               -> ="@+id/x"                            (aapt v1 cannot forward-reference)
      7 <dimen name="x">30%</dimen>            -> <item name="x" type="dimen" format="fraction">30%</item>"""
    os.makedirs(work, exist_ok=True)
    out=[]; macros={}; st={}
    def bump(k,n=1): st[k]=st.get(k,0)+n
    for a in aar_dirs:
        name=os.path.basename(a.rstrip('/')); dst=os.path.join(work,name)
        if os.path.exists(dst): shutil.rmtree(dst)
        os.makedirs(dst)
        shutil.copy(os.path.join(a,'AndroidManifest.xml'),dst)
        shutil.copytree(os.path.join(a,'res'),os.path.join(dst,'res'))
        out.append(dst)
        res=os.path.join(dst,'res')
        for d in os.listdir(res):
            m=re.search(r'-v(\d+)$',d)
            if m and int(m.group(1))>29: shutil.rmtree(os.path.join(res,d)); bump('dropped -v30+ folders')
        for dp,_,fn in os.walk(res):
            if not os.path.basename(dp).startswith('values'): continue
            for f in fn:
                if f.endswith('.xml'):
                    s=open(os.path.join(dp,f),encoding='utf-8').read()
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>',s,re.S): macros[m.group(1)]=m.group(2).strip()
    def expand(v,depth=0):
        return re.sub(r'@macro/([A-Za-z0-9_.]+)',lambda m: expand(macros[m.group(1)],depth+1) if m.group(1) in macros and depth<10 else m.group(0),v)
    def dropfmt(m):
        t=m.group(0)
        if 'name="android:' in t and 'format=' in t:
            bump('format dropped on android: attr'); return re.sub(r'\s+format="[^"]*"','',t)
        return t
    for dst in out:
        for dp,_,fn in os.walk(os.path.join(dst,'res')):
            values=os.path.basename(dp).startswith('values')
            for f in fn:
                if not f.endswith('.xml'): continue
                p=os.path.join(dp,f); s=open(p,encoding='utf-8').read(); o=s
                s,n=re.subn(r'<id\s+name="([^"]+)"\s*(?:/>|>\s*</id>)',r'<item type="id" name="\1"/>',s); bump('<id> tags',n)
                s=re.sub(r'<attr\b[^>]*/>',dropfmt,s)
                s,n=re.subn(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>','',s,flags=re.S); bump('macros removed',n)
                if '@macro/' in s: bump('macro uses inlined',s.count('@macro/')); s=expand(s)
                s,n=re.subn(r'\s+android:lStar="[^"]*"','',s); bump('android:lStar dropped',n)
                s,n=re.subn(r'\s*<attr\s+name="android:lStar"\s*/>','',s); bump('android:lStar dropped',n)
                s,n=re.subn(r'\s*<item\s+name="android:lStar"\s*>[^<]*</item>','',s); bump('android:lStar dropped',n)
                s,n=re.subn(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',r'<item name="\1" type="dimen" format="fraction">\2</item>',s); bump('fraction dimens',n)
                if not values:
                    s,n=re.subn(r'="@id/','="@+id/',s); bump('@id -> @+id',n)
                if s!=o: open(p,'w',encoding='utf-8').write(s)
    print('aapt_link: normalized %d AAR res folders: %s' % (len(out), {k:v for k,v in st.items() if v}))
    return out

def fix_r(gen):
    """R.styleable.<X>_android_lStar is referenced by androidx.core but aapt did not generate it
    (normalize() dropped android:lStar): alias it to <X>_lStar, core's own lStar attribute."""
    n=0
    for dp,_,fn in os.walk(gen):
        if 'R.java' not in fn: continue
        p=os.path.join(dp,'R.java'); s=open(p,encoding='utf-8').read()
        have=set(re.findall(r'public static (?:final )?int (\w+)\s*=',s))
        adds=sorted({(x,v) for x,v in re.findall(r'public static (?:final )?int (\w+)_lStar\s*=\s*(\d+);',s) if x+'_android_lStar' not in have})
        if adds:
            extra=''.join('        public static final int %s_android_lStar = %s;\n'%(x,v) for x,v in adds)
            s=re.sub(r'(public static final class styleable \{\n)',lambda m: m.group(1)+extra,s,count=1)
            open(p,'w',encoding='utf-8').write(s); n+=1
    print('aapt_link: added lStar aliases to %d R.java files' % n)

def main():
    ap=argparse.ArgumentParser()
    ap.add_argument('--aars',required=True); ap.add_argument('--app-res',required=True)
    ap.add_argument('--manifest',required=True); ap.add_argument('--apk',required=True)
    ap.add_argument('--gen',required=True); ap.add_argument('--work')
    ap.add_argument('--framework',default='/usr/share/android-framework-res/framework-res.apk')
    ap.add_argument('--aapt',default='aapt')
    ap.add_argument('--skip-res',action='append',default=[])
    ap.add_argument('--assets',help='the app\'s assets folder, packed into the apk when it exists')
    ap.add_argument('--extra',default='',help='more R packages (colon-separated) that get the app resources too')
    a=ap.parse_args()
    work=a.work or os.path.join(os.path.dirname(os.path.abspath(a.apk)),'aar-res')
    aars=[os.path.join(a.aars,d) for d in sorted(os.listdir(a.aars))] if os.path.isdir(a.aars) else []
    aars=[d for d in aars if os.path.isdir(os.path.join(d,'res')) and os.listdir(os.path.join(d,'res'))
          and os.path.exists(os.path.join(d,'AndroidManifest.xml'))]
    skipped=[d for d in aars if any(re.search(x,os.path.basename(d)) for x in a.skip_res)]
    if skipped: print('aapt_link: res not linked for %d AARs: %s' % (len(skipped),' '.join(os.path.basename(d) for d in skipped)))
    aars=[d for d in aars if d not in skipped]
    norm=normalize(aars,work)
    pk=[]
    for d in norm:
        m=re.search(r'package="([^"]+)"',open(os.path.join(d,'AndroidManifest.xml'),encoding='utf-8').read())
        if m and m.group(1) not in pk: pk.append(m.group(1))
    pk+=[x for x in a.extra.split(':') if x and x not in pk]
    if os.path.exists(a.gen): shutil.rmtree(a.gen)
    os.makedirs(a.gen); os.makedirs(os.path.dirname(os.path.abspath(a.apk)),exist_ok=True)
    cmd=[a.aapt,'package','-f','-m','--auto-add-overlay','-J',a.gen,'-M',a.manifest,'-I',a.framework,'-F',a.apk,'-S',a.app_res]
    for d in norm: cmd+=['-S',os.path.join(d,'res')]
    if a.assets and os.path.isdir(a.assets): cmd+=['-A',a.assets]
    if pk: cmd+=['--extra-packages',':'.join(pk)]
    print('aapt_link: aapt package ... with %d -S folders and %d extra packages' % (len(norm)+1,len(pk)))
    r=subprocess.run(cmd)
    if r.returncode!=0:
        print('aapt_link: aapt failed, command was:\n'+' '.join(cmd),file=sys.stderr); return r.returncode
    fix_r(a.gen)
    return 0

if __name__=='__main__': sys.exit(main())
